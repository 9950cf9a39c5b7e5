#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unzips the AARs that
# maven-dependency-plugin copied under target/aar, runs Debian's aapt over the app's
# resources and the AARs' resources, and writes Robolectric's test config.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="${1:-$base/target}"
aars="$target/aar"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/aar-unpacked" "$gen"
mkdir -p "$target/aar-unpacked" "$gen" "$target/classes" "$target/test-aar-classes"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # androidx.test (Robolectric's) goes to the tests' class path only
  case "$name" in
    androidx.test*) out="$target/test-aar-classes" ;;
    *) out="$target/classes" ;;
  esac
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]  # 11: an empty jar
  fi
  case "$name" in androidx.test*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$target/dj.ap_"

config="$target/test-aar-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/dj.ap_
android_custom_package=com.dj
PROPS
