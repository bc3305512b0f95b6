#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  android-prep.sh <basedir> <target-dir>
#  1. links the source files listed in build/sources.txt into target/generated-sources/app
#  2. unpacks every AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs: target/test-classes)
#  3. runs aapt v1 over src/main/res + the AARs' res/ -> R.java (app + library packages) and resources.ap_
#  4. writes com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail
BASE=$1; TARGET=$2
AND=$TARGET/android; GEN_APP=$TARGET/generated-sources/app; GEN_R=$TARGET/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=${APP_PACKAGE:-com.obbelio.app}
MANIFEST=$BASE/src/main/AndroidManifest.xml
mkdir -p "$AND/aar" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# --- 1. source subset ---------------------------------------------------------------
# build/sources.txt (and build/sources.d/*.txt, if any): one path or bash glob per
# line, relative to src/main/java; a directory means every .kt/.java under it; a line starting with
# '!' removes matches again; '#' comments. SOURCES_LIST=<file> reads that file instead.
rm -rf "$GEN_APP"; mkdir -p "$GEN_APP"
SRC=$BASE/src/main/java
( cd "$SRC"
  shopt -s globstar nullglob
  declare -A keep=()
  while IFS= read -r line || [[ -n $line ]]; do
    line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}; line=${line#"${line%%[![:space:]]*}"}
    [[ -z $line ]] && continue
    neg=0; [[ $line == '!'* ]] && { neg=1; line=${line#!}; }
    for m in $line; do
      if [[ -d $m ]]; then files=("$m"/**/*.kt "$m"/**/*.java); else files=("$m"); fi
      for f in "${files[@]}"; do [[ -f $f ]] || continue
        # never built: numbered pieces of a class (A.2.kt) and first-commit copies kept beside a
        # built class (A.merged.kt), see README "Parts out of the build"
        [[ $f =~ \.([0-9]+|merged)\.(kt|java)$ ]] && continue
        if ((neg)); then unset "keep[$f]"; else keep[$f]=1; fi; done
    done
  done < <(if [[ -n ${SOURCES_LIST:-} ]]; then cat "$SOURCES_LIST"; else cat "$BASE/build/sources.txt" "$BASE"/build/sources.d/*.txt 2>/dev/null; echo; fi)
  for f in "${!keep[@]}"; do mkdir -p "$GEN_APP/$(dirname "$f")"; ln -s "$SRC/$f" "$GEN_APP/$f"; done
  echo "android-prep: ${#keep[@]} source files selected"
)

# --- 2. AARs -------------------------------------------------------------------------
tr ':' '\n' < "$AND/compile.classpath" | grep '\.aar$' > "$AND/compile-aars.txt" || true
tr ':' '\n' < "$AND/test.classpath"    | grep '\.aar$' > "$AND/test-aars.txt" || true
RES_ARGS=(); PKGS=()
unpack() {  # $1 = aar, $2 = classes dir
  local aar=$1 dest=$AND/aar/$(basename "$1" .aar)
  if [[ ! -f $dest/.done || $aar -nt $dest/.done ]]; then
    rm -rf "$dest"; mkdir -p "$dest"; unzip -q -o "$aar" -d "$dest"
    [[ -d $dest/res ]] && python3 "$BASE/build/aapt1-fix.py" "$dest/res"
    touch "$dest/.done"
  fi
  for j in "$dest/classes.jar" "$dest"/libs/*.jar; do
    [[ -f $j ]] && unzip -q -o "$j" -d "$2"
  done
  rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
  if [[ -d $dest/res ]] && [[ -n $(ls -A "$dest/res") ]]; then
    RES_ARGS+=(-S "$dest/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$dest/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
}
while read -r aar; do unpack "$aar" "$TARGET/classes"; done < "$AND/compile-aars.txt"
while read -r aar; do grep -qxF "$aar" "$AND/compile-aars.txt" || unpack "$aar" "$TARGET/test-classes"; done < "$AND/test-aars.txt"

# --- 3. aapt -------------------------------------------------------------------------
rm -rf "$GEN_R"; mkdir -p "$GEN_R"
APP_RES=(); [[ -d $BASE/src/main/res ]] && APP_RES=(-S "$BASE/src/main/res")
ASSETS=$BASE/src/main/assets; [[ -d $ASSETS ]] || { ASSETS=$AND/assets; mkdir -p "$ASSETS"; }
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vxF "$APP_PKG" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${APP_RES[@]}" "${RES_ARGS[@]}" -A "$ASSETS" \
  --custom-package "$APP_PKG" ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN_R" -F "$AND/resources.ap_"
echo "android-prep: aapt ok, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages"

# --- 4. Robolectric ------------------------------------------------------------------
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$AND/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
PROPS
