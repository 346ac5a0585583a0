#!/usr/bin/env bash
# Unpacks each AAR that aars/ copied (target/aar-files) into target/unpacked/NAME and joins the classes of
# their classes.jar and libs/*.jar into aars/target/classes, which Maven packs into the jar the app uses.
set -euo pipefail
target=$(cd "$(dirname "$0")/../aars" && pwd)/target
rm -rf "$target/unpacked"
mkdir -p "$target/unpacked" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  d=$target/unpacked/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
  done
done
exit 0
