#!/usr/bin/env bash
# Links the app's resources with the Android libraries' (AARs and the PullToRefresh apklib) through aapt:
# generates R for the app and each library package, puts the AARs' classes on the class path (the build's
# classes folder) and writes Robolectric's test_config.properties.
# Usage: link-resources.sh BUILD_DIR   (run by Maven at generate-sources)
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
build=$(mkdir -p "$1" && cd "$1" && pwd)
archives=$build/archives
classes=$build/classes
gen=$build/generated-sources/r
mkdir -p "$classes" "$gen"
res_args=()
packages=()
for archive in "$archives"/*.aar "$archives"/*.apklib; do
  [ -f "$archive" ] || continue
  name=$(basename "${archive%.*}")
  dir=$archives/$name
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$archive" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ] && [ -d "$dir/res" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$base/src/main/assets" -F "$classes/resources.ap_"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$classes/resources.ap_
android_merged_assets=$base/src/main/assets
PROPS
