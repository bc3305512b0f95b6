#!/usr/bin/env bash
# build/check.sh [LIST]  - compiles the files that LIST selects (same syntax as build/sources.txt;
# default build/sources.txt) without touching build/sources.txt, and writes
# every compiler error, one per line as "path:line: message" (path under src/main/java), to
#   target/errors/kotlin.txt and target/errors/java.txt
# When Kotlin fails, maven never reaches javac, so javac is run here by hand over the Java files
# (errors that name a Kotlin class are then expected until Kotlin compiles).
# Grep the two files for your own paths:  grep -F app/business/ target/errors/*.txt
set -uo pipefail
cd "$(dirname "$0")/.."
LIST=$(readlink -f "${1:-build/sources.txt}")
E=target/errors; rm -rf "$E"; mkdir -p "$E"
SOURCES_LIST=$LIST mvn -B -o -q compile > "$E/mvn.log" 2>&1; rc=$?
GEN=$PWD/target/generated-sources/app/
grep -E '^\[ERROR\] file://' "$E/mvn.log" | sed -E "s#^\[ERROR\] file://##; s#^$GEN##; s#^([^:]+):([0-9]+):[0-9]+ #\1:\2: #" \
  | awk '!seen[$0]++' > "$E/kotlin.txt"
if grep -q 'kotlin-maven-plugin.*Compilation failure' "$E/mvn.log"; then
  find target/generated-sources/app -name '*.java' > "$E/java-files.txt"
  find target/generated-sources/r stubs/android -name '*.java' >> "$E/java-files.txt" 2>/dev/null
  javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$E/jclasses" \
    -cp "$(cat target/android/compile.classpath):target/classes" @"$E/java-files.txt" > "$E/javac.log" 2>&1
  grep -E '^[^ ].*\.java:[0-9]+: error:' "$E/javac.log" | sed -E "s#^$GEN##; s#^target/generated-sources/app/##; s#: error:#:#" > "$E/java.txt"
else
  grep -E '^\[ERROR\] /.*\.java:\[' "$E/mvn.log" | sed -E "s#^\[ERROR\] ##; s#^$GEN##; s#:\[([0-9]+),[0-9]+\] #:\1: #" \
    | awk '!seen[$0]++' > "$E/java.txt"
fi
echo "check: maven rc=$rc; $(wc -l < "$E/kotlin.txt") Kotlin errors, $(wc -l < "$E/java.txt") Java errors (target/errors/)"
[[ -s $E/kotlin.txt || -s $E/java.txt ]] && exit 1; exit $rc
