#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; run from the project root.
#   unzip: unzips each AAR that tools/aars copied to target/aar/<name>/aar.zip (classes.jar, libs/, res/, manifest).
#   link:  links src/main/res with the AARs' res/ through Debian's aapt: R.java with final ids for the app's package
#          and every package the code or the AARs name, and the resource package (target/resources.ap_) with the
#          test_config.properties that Robolectric reads in its default (binary) resources mode.
set -euo pipefail
target=$PWD/target
case "$1" in
unzip)
  for zip in "$target"/aar/*/aar.zip; do
    dir=$(dirname "$zip")
    [ -f "$dir/classes.jar" ] && [ "$dir/classes.jar" -nt "$zip" ] && continue
    unzip -qo "$zip" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    [ -f "$dir/classes.jar" ] || (mkdir -p "$dir/empty" && jar cf "$dir/classes.jar" -C "$dir/empty" .)
    [ -d "$dir/res" ] && python3 tools/aar_res.py "$dir/res" "$dir/res-aapt1"
    touch "$dir/classes.jar"
  done ;;
link)
  gen=$target/generated-sources/r
  # nothing to do when the last link is newer than every input
  if [ -f "$target/resources.ap_" ] && [ -d "$gen" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml \
      "$target"/aar/*/res-aapt1 -newer "$target/resources.ap_" 2>/dev/null | head -n 1)" ]; then exit 0; fi
  rm -rf "$gen"; mkdir -p "$gen" "$target/classes/com/android/tools" src/main/assets
  libs=()
  pkgs=com.bratalia.appwall:com.vallelia.news.splashlibrary:com.lukelorusso.verticalseekbar
  for dir in "$target"/aar/*/; do
    [ -d "$dir/res-aapt1" ] && libs+=(-S "$dir/res-aapt1")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs=$pkgs:$p
  done
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$pkgs" -J "$gen" -F "$target/resources.ap_"
  python3 tools/r_lstar.py "$gen"
  cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.xuanyuwhcm.bdsyap
PROPS
  ;;
esac
