#!/usr/bin/env bash
# Links the app's resources with those of the unpacked AARs (target/aar/*) through Debian's aapt:
# generates R for the app's packages and every library package, the compiled resource package that
# Robolectric reads, and puts each AAR's classes on the class path (target/classes).
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/generated-sources/r" "$t/classes/com/android/tools"
res=(-S src/main/res)
pkgs=(com.quataren.xinyong.hnxy)
for a in "$t"/aar/*.aar; do
  d="${a%.aar}"
  [ -d "$d" ] || (mkdir -p "$d" && cd "$d" && unzip -qo "../$(basename "$a")")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
root=$(pwd)
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$t/resources.ap_
android_custom_package=com.rjsoft.hncredit.xyhn
PROPS
