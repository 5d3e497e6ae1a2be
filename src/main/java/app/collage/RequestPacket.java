/*
 * Builds a binary request packet from app identity fields and an optional text payload. The
 * constructor rejects an app key that is empty or longer than 256 characters, and setPayload
 * rejects a payload that is empty or over 65536 characters. encode writes the app name, SDK
 * version, app key and network type text through CodecUtils.writeString, then a 4-byte timestamp,
 * a length field and the payload bytes.
 */
package app.collage;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public final class RequestPacket {
    public Context context;
    public String appName;
    public String sdkVersion;
    public String appKey;
    public String payload;

    public RequestPacket(Context context, String appName, String sdkVersion, String appKey) throws ParameterException {
        if(!TextUtils.isEmpty(appKey) && appKey.length() <= 256) {
            this.context = context.getApplicationContext();
            this.appName = appName;
            this.sdkVersion = sdkVersion;
            this.appKey = appKey;
        } else {
            throw new ParameterException("无效的参数 - IllegalArgumentException");
        }
    }

    public final void setPayload(String payload) throws ParameterException {
        if(!TextUtils.isEmpty(payload) && payload.length() <= 65536) {
            this.payload = payload;
        } else {
            throw new ParameterException("无效的参数 - IllegalArgumentException");
        }
    }

    public final byte[] encode() {
        byte[] packet = new byte[0];
        ByteArrayOutputStream stream = null;

        try {
            stream = new ByteArrayOutputStream();
            CodecUtils.writeString(stream, this.appName);
            CodecUtils.writeString(stream, this.sdkVersion);
            CodecUtils.writeString(stream, this.appKey);
            CodecUtils.writeString(stream, String.valueOf(ServiceLocator.getNetworkType(this.context)));
            // If reading the clock fails, the timestamp stays 0 and the packet is still built.
            int timestamp = 0;

            try {
                timestamp = (int)(System.currentTimeMillis() / 1000L);
            } catch (Throwable ignored) {
            }

            // Seconds since the epoch, big-endian
            stream.write(new byte[]{(byte)(timestamp >> 24 & 255), (byte)(timestamp >> 16 & 255), (byte)(timestamp >> 8 & 255), (byte)(timestamp & 255)});
            byte[] lengthBytes;
            // A missing payload, or one that CodecUtils.toBytes cannot convert, gets the two-byte
            // length 0, so encode also works when setPayload was never called.
            if(TextUtils.isEmpty(this.payload)) {
                lengthBytes = new byte[]{0, 0};
            } else {
                byte[] payloadBytes = CodecUtils.toBytes(this.payload);
                if(payloadBytes == null) {
                    lengthBytes = new byte[]{0, 0};
                } else {
                    lengthBytes = CodecUtils.encodeLength(payloadBytes.length);
                }
            }

            stream.write(lengthBytes);
            byte[] payloadData = CodecUtils.toBytes(this.payload);
            if(payloadData != null) {
                stream.write(payloadData);
            }
            // packet is replaced only once every write succeeds; on any failure the error is
            // logged and encode returns the empty array instead of throwing.
            packet = stream.toByteArray();
        } catch (Throwable e) {
            Logger.error("se", "tds", e);
        } finally {
            // Closing in finally covers both the success and failure paths, and a close error is
            // only printed.
            try {
                if(stream != null) {
                    stream.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

        return packet;
    }
}
