#!/usr/bin/env bash
# Resources: Debian's aapt makes R.java from src/main/res and the AARs' res (unpacked by aars/), for the app's
# package, each AAR's package and each other package whose R the code imports and no source file holds; it
# writes the resource package and the test_config.properties that Robolectric reads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$root/target
gen=$out/generated-sources/r
work=$out/aapt
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen" "$work"
mkdir -p "$gen" "$work/res" "$out/test-classes/com/android/tools"

res=(-S "$root/src/main/res")
pkgs=()
for d in "$root"/aars/target/unpacked/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  copy=$work/res/$(basename "$d")
  cp -r "$d/res" "$copy"
  python3 "$root/scripts/aapt-compat.py" "$copy"
  res+=(-S "$copy")
done

# Packages whose R the code imports, less those whose R.java stands in the sources
for r in $(grep -rhoE '^import +[a-zA-Z0-9_.]+\.R;?\s*$' "$root/src/main/java" "$root/stubs" 2>/dev/null \
           | sed -E 's/import +//; s/\.R;?\s*$//' | sort -u); do
  [ -f "$root/src/main/java/${r//.//}/R.java" ] || pkgs+=("$r")
done
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$root/src/main/AndroidManifest.xml" | head -n 1)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vxF "$app" | grep -v '^$' | sort -u | paste -sd: - || true)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" \
  $( [ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets" ) \
  ${extra:+--extra-packages "$extra"} -J "$gen" -F "$out/resources.ap_"
python3 "$root/scripts/r-compat.py" "$gen" "$root/aars/target/unpacked"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$app
PROPS
