#!/usr/bin/env bash
# The README's commands. "bash build/run.sh test" builds the app and runs all tests; "bash
# build/run.sh start" starts the program under Robolectric with the stub server (stubs/host). Both
# first install Debian's aapt and the Android framework resources when they are missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ ! -x /usr/bin/aapt ] || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    apt-get install -y -qq aapt android-framework-res
fi
case "${1:-test}" in
    test) mvn -B -ntp test ;;
    start) mvn -B -ntp -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false ;;
    *) echo "usage: bash build/run.sh [test|start]" >&2; exit 2 ;;
esac
