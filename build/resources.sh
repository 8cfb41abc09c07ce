#!/bin/bash
# Makes the resource apk and R with Debian's aapt (API 29 framework): the app's R, the other R packages the code
# imports, and the R of each library (build/library_r.py), plus Robolectric's test_config.properties that points
# at the apk (binary resources mode).
# usage: resources.sh <app target dir> <unpacked aars dir>
set -euo pipefail
target=$1
aars=$2
root=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$root/src/main/res")
mkdir -p "$target/generated-sources/r" "$target/test-config/com/android/tools" "$target/lib-res"
# Every library's resources, in a copy that aapt v1 compiles.
for dir in "$aars"/*/res; do
  lib=$(basename "$(dirname "$dir")")
  [ -n "$(ls -A "$dir")" ] || continue
  rm -rf "$target/lib-res/$lib"; cp -r "$dir" "$target/lib-res/$lib"
  python3 "$root/build/library_res.py" "$target/lib-res/$lib"
  res+=(-S "$target/lib-res/$lib")
done
# The libraries' assets (e.g. the phone number metadata the country code picker reads).
rm -rf "$target/lib-assets"; mkdir -p "$target/lib-assets"
for dir in "$aars"/*/assets; do [ -d "$dir" ] && cp -r "$dir"/. "$target/lib-assets"/; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$target/lib-assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages br.com.velrerix:br.com.velrerix.remote:designsystem \
  -J "$target/generated-sources/r" --output-text-symbols "$target" -F "$target/resources.ap_"
python3 "$root/build/library_r.py" "$target/R.txt" "$aars" "$target/generated-sources/r"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=br.com.cadena.smartradio.radiodeuseamorsaopaulo
PROPS
