#!/usr/bin/env bash
# Puts each AAR's classes into one jar, target/aar-classes.jar, that the build adds to the class paths; runs Debian's aapt over the app's
# res/ and every AAR's res/ to write R.java for the app and each library package plus the resource
# package, and writes the test_config.properties through which Robolectric reads them.
# Usage (from Maven's generate-sources phase): resources.sh <dir of the copied .aar files> <target dir>
set -euo pipefail
aars=$1 target=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-classes"
mkdir -p "$target/aar-classes" "$target/generated-sources/r" "$target/test-config/com/android/tools"
res=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}/
  [[ -d $dir && $dir -nt $aar ]] || { rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; }
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$target/aar-classes"
  done
  if [[ -d ${dir}res ]] && [[ -n $(ls -A "${dir}res") ]]; then res+=(-S "${dir}res"); fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)
  [[ -n $package ]] && packages+=("$package")
done
rm -f "$target/aar-classes.jar"
(cd "$target/aar-classes" && zip -qr "$target/aar-classes.jar" .)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.ixvitec.app.helper
PROPS
