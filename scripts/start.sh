#!/usr/bin/env bash
# The start command: runs the app under Robolectric as a phone would, against the server stand-in
# (stubs/standin/server) serving DATA_FOLDER, and writes each screen (activity, view dump, PNG) to OUT_FOLDER.
# Needs a built tree (mvn -B -ntp verify, or with -DskipTests). See the README, "Running the app".
# usage: scripts/start.sh DATA_FOLDER OUT_FOLDER [--link URL] [STEP ...]
#   STEP: tap:ID_NAME_OR_TEXT | touch:X,Y | swipe:X1,Y1,X2,Y2 | type:ID_NAME=TEXT | back | wait:SECONDS | link:URL | widget:PROVIDER_CLASS_NAME
#   (--link URL: the link first)
set -euo pipefail
[ $# -ge 2 ] || { sed -n 2,7p "$0"; exit 2; }
data=$(realpath "$1"); out=$(realpath -m "$2"); shift 2
link=""
if [ "${1:-}" = "--link" ]; then link=$2; shift 2; fi
steps=$(printf '%s\n' "$@")
cd "$(dirname "$0")/.."
mkdir -p "$out"
: > "$out/requests.log"
exec java -Xmx4g --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Drobolectric.bindRealServices=true \
  -Djavax.net.ssl.trustStore=target/standin-ca.p12 -Djavax.net.ssl.trustStorePassword=standin \
  -Dstart.data="$data" -Dstart.out="$out" -Dstart.link="$link" -Dstart.steps="$steps" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" org.junit.runner.JUnitCore start.StartCommand
