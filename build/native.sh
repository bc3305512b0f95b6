#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  native.sh <basedir> <target-dir>
# Builds src/main/cpp/native-lib.c for this machine into <target>/native/libnative-lib.so;
# surefire puts that folder on java.library.path, so Constants' System.loadLibrary finds it.
set -euo pipefail
BASE=$1; OUT=$2/native
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$OUT"
if [[ ! -f $OUT/libnative-lib.so || $BASE/src/main/cpp/native-lib.c -nt $OUT/libnative-lib.so ]]; then
  gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" \
    "$BASE/src/main/cpp/native-lib.c" -o "$OUT/libnative-lib.so"
fi
echo "native.sh: $OUT/libnative-lib.so"
