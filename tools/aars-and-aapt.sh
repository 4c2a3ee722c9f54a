#!/usr/bin/env bash
# Build step: explodes the AARs (target/aars/NN-name), extracts their classes into the classes
# folders, and runs Debian's aapt over src/main/res and every AAR's res/, writing
# target/resources.ap_ and R for the app and for each library package.
# Usage: aars-and-aapt.sh TARGET CLASSES TEST_CLASSES   (env: AAPT, FRAMEWORK_RES, JAR)
set -euo pipefail
T="$1"; CLASSES="$2"; TEST_CLASSES="$3"
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$CLASSES" "$TEST_CLASSES"
extract() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi; }
res_args=(); pkgs=(); n=0
IFS=: read -r -a aars < "$T/aar-classpath-jetified.txt" || true
for aar in "${aars[@]}"; do
  n=$((n+1)); d="$T/aars/$(printf '%02d' "$n")-$(basename "$aar" .aar)"
  mkdir -p "$d"; extract "$aar" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then extract "$j" "$CLASSES"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax -> aapt1: <id name=".."/>, and format= on android: attrs in styleables
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' {} +
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
IFS=: read -r -a test_aars < "$T/aar-test-classpath.txt" || true
for aar in "${test_aars[@]}"; do
  n=$((n+1)); d="$T/aars/$(printf '%02d' "$n")-test-$(basename "$aar" .aar)"
  mkdir -p "$d"; extract "$aar" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then extract "$j" "$TEST_CLASSES"; fi
  done
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
extra=$(IFS=:; echo "${pkgs[*]}")
echo "[aapt] ${#aars[@]} AARs (+${#test_aars[@]} test-only), ${#pkgs[@]} with resources"
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
