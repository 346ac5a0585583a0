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
# The served WeChat SDK is Java 7 code (class version 51) without stack maps, which Android accepts and the JVM's
# verifier refuses; as version 50 (Java 6; it uses nothing newer) the JVM verifies it by type inference.
find "$target/classes/com/tencent/mm/opensdk" -name '*.class' -exec python3 -c '
import sys
for p in sys.argv[1:]:
    b = bytearray(open(p, "rb").read())
    if b[6:8] == bytes([0, 51]):
        b[7] = 50
        open(p, "wb").write(b)
' {} +
exit 0
