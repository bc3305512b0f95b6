#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  native.sh <basedir> <target-dir>
# Builds src/main/cpp/native-lib.c for this machine into <target>/native/libnative-lib.so (and
# imageprocess.c into libimageprocess.so, the thumbnail maker's JniUtils);
# surefire puts that folder on java.library.path, so Constants' System.loadLibrary finds it.
set -euo pipefail
BASE=$1; OUT=$2/native
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$OUT"
if [[ ! -f $OUT/libnative-lib.so || $BASE/src/main/cpp/native-lib.c -nt $OUT/libnative-lib.so ]]; then
  gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" \
    "$BASE/src/main/cpp/native-lib.c" -o "$OUT/libnative-lib.so"
fi
if [[ ! -f $OUT/libimageprocess.so || $BASE/src/main/cpp/imageprocess.c -nt $OUT/libimageprocess.so ]]; then
  gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" \
    "$BASE/src/main/cpp/imageprocess.c" -o "$OUT/libimageprocess.so"
fi
echo "native.sh: $OUT/libnative-lib.so $OUT/libimageprocess.so"
