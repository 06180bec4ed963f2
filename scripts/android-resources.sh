#!/usr/bin/env bash
# Unpacks the resolved AARs (classes onto the class paths, res for aapt) and links the app's
# resources with Debian's aapt: R.java for the app and every library package, and the resource apk
# that Robolectric loads. Called by pom.xml: android-resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar/x"
res_args=(-S "$base/src/main/res")
packages=()
unpack() { # aar, class output dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$target/aar/x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt v1 reads neither aapt2's <id/> tag nor android:lStar (API 31): the id becomes an item,
    # lStar an attribute of the library's own (R.java is mended below to keep its field name).
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="lStar" format="float"/>#g' {} +
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 2>/dev/null || true
  done
  echo "$dir"
}
for aar in "$target"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  dir=$(unpack "$aar" "$target/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$target/aar/main/$(basename "$aar")" ] && continue
  unpack "$aar" "$target/test-classes" >/dev/null
done
# The code looks views up by the numbers in app.resources3.ViewIds (the ids the app was built
# with): aapt keeps them through public declarations.
fixed="$target/aar/x/fixed-ids/res/values"
mkdir -p "$fixed"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p' \
    "$base/src/main/java/app/resources3/ViewIds.java" |
    while read -r name value; do
      printf '<item type="id" name="%s"/><public type="id" name="%s" id="0x%08x"/>\n' "$name" "$name" "$value"
    done
  echo '</resources>'
} > "$fixed/public.xml"
res_args+=(-S "$target/aar/x/fixed-ids/res")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
sed -i 's/ColorStateListItem_lStar\b/ColorStateListItem_android_lStar/' \
  "$target"/generated-sources/r/androidx/core/R.java
# BuildConfig, as the Android Gradle plugin generates it for a debug build.
cat > "$target/generated-sources/r/com/minorfoodgroup/one1112/one/BuildConfig.java" <<'JAVA'
package com.minorfoodgroup.one1112.one;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.minorfoodgroup.one1112.one";
  public static final String BUILD_TYPE = "debug";
}
JAVA
