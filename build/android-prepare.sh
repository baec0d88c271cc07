#!/usr/bin/env bash
# Android steps of the Maven build (run by exec-maven-plugin at generate-sources):
#  1. unzips each AAR that maven-dependency-plugin copied to target/aar/{main,test};
#  2. puts each AAR's classes.jar and libs/*.jar into target/classes (main) or
#     target/test-classes (test-only AARs such as androidx.test monitor);
#  3. runs aapt: R.java for the app and for each library package whose classes use their own R,
#     and target/resources.ap_, which Robolectric loads through test_config.properties.
set -euo pipefail
shopt -s nullglob
BASEDIR=${1:?basedir}
OUT=${2:?build dir}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

EXPLODED=$OUT/aar-exploded
GEN=$OUT/generated-sources/aapt
rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$OUT/classes" "$OUT/test-classes"

res_args=()
lib_pkgs=()
for scope in main test; do
  if [ "$scope" = main ]; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for aar in "$OUT/aar/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    # the test folder holds the main AARs too
    if [ "$scope" = test ] && [ -f "$OUT/aar/main/$name.aar" ]; then continue; fi
    dir=$EXPLODED/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    if [ "$scope" = main ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
      lib_pkgs+=("$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$dir/AndroidManifest.xml")")
    fi
  done
done

# library packages whose classes refer to <package>.R, which their jars do not ship
referenced=$(grep -rhoaE '(android/support|androidx|android/arch)/[A-Za-z0-9_/]+/R\$' "$OUT/classes" "$OUT/test-classes" 2>/dev/null \
  | sed 's#/R\$$##; s#/#.#g' | sort -u || true)
extra=()
for p in "${lib_pkgs[@]}"; do
  if grep -qxF "$p" <<<"$referenced"; then extra+=("$p"); fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  ${extra_csv:+--extra-packages "$extra_csv"} \
  -F "$OUT/resources.ap_"
