#!/usr/bin/env bash
# Unpacks the AARs in target/aar onto the class path (target/classes) and runs Debian's aapt to
# write R.java for the app and every library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
framework_res="$1"
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar-unpacked"
res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 reads neither of these aapt2 forms.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      's#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$out/classes" -x 'META-INF/*' 2>&1 | grep -v "excluded filename not matched" || true; }
  done
  # The old support library is on the class path for its classes only (ARouter calls them); its
  # resources would clash with AndroidX's.
  case "$name" in support-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" "${assets[@]}" \
  -I "$framework_res" -F "$out/resources.ap_"
