#!/usr/bin/env bash
# Starts the app: the app-list server stand-in (stubs/server) on loopback, then MainActivity under
# Robolectric, which writes the screen it shows to target/screens/home.png.
set -euo pipefail
cd "$(dirname "$0")"
python3 -m http.server --bind 127.0.0.1 --directory stubs/server 8335 >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "$@"
