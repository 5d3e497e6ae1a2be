/*
 * Abstract serializable record of one cell: mcc and mnc as strings, signal readings, update
 * timestamps, an age and two flags. Subclasses supply copy(), which clone() returns. copyFrom
 * fills the base fields of another object from this one's counterpart, so a subclass copy can
 * reuse it.
 */
package app.collage;

import java.io.Serializable;

public abstract class CellInfo implements Serializable {
    public String mcc = "";

    public String mnc = "";

    public int signalStrength = 99;
    public int asuLevel = 2147483647;
    public long lastUpdateSystemMillis = 0;
    public long lastUpdateUtcMillis = 0;
    public int age = 0;

    public boolean newApi;
    public boolean main;

    /**
     * The no-argument constructor sets newApi to true and leaves main false, while the
     * two-argument one takes both flags from the caller.
     */
    public CellInfo() {
        this.newApi = true;
    }

    /**
     * Parses mcc as a decimal int and returns 0 when it is null or not numeric; for example "310"
     * gives 310 and "31x" gives 0.
     */
    public final int getMccInt() {
        try {
            return Integer.parseInt(mcc);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same parsing rule as getMccInt, applied to mnc.
     */
    public final int getMncInt() {
        try {
            return Integer.parseInt(mnc);
        } catch (Exception e) {
            return 0;
        }
    }

    public CellInfo(boolean main, boolean newApi) {
        this.main = main;
        this.newApi = newApi;
    }

    public abstract CellInfo copy();

    /**
     * Copies every base field, including main and newApi; fields declared in subclasses are not
     * touched.
     */
    public final void copyFrom(CellInfo cellInfo) {
        this.mcc = cellInfo.mcc;
        this.mnc = cellInfo.mnc;
        this.signalStrength = cellInfo.signalStrength;
        this.asuLevel = cellInfo.asuLevel;
        this.lastUpdateSystemMillis = cellInfo.lastUpdateSystemMillis;
        this.lastUpdateUtcMillis = cellInfo.lastUpdateUtcMillis;
        this.age = cellInfo.age;
        this.main = cellInfo.main;
        this.newApi = cellInfo.newApi;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public String toString() {
        return "AmapCell{mcc=" + this.mcc + ", mnc=" + this.mnc + ", signalStrength=" + this.signalStrength + ", asulevel=" + this.asuLevel + ", lastUpdateSystemMills=" + this.lastUpdateSystemMillis + ", lastUpdateUtcMills=" + this.lastUpdateUtcMillis + ", age=" + this.age + ", main=" + this.main + ", newapi=" + this.newApi + '}';
    }
}
