#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars, jetifies the
# two built on the old support library, puts their classes on the class path and makes R and the resources
# file with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f $T/resources.ap_ ] && [ $T/resources.ap_ -nt src/main/AndroidManifest.xml ] \
  && [ -z "$(find src/main/res -newer $T/resources.ap_ -print -quit)" ] && exit 0
rm -rf $T/aar $T/aar-assets $T/generated-sources/r
mkdir -p $T/aar $T/aar-assets $T/generated-sources/r $T/classes $T/test-classes
JETIFIER_CP=$(ls $T/jetifier/*.jar | tr '\n' ':')
RES=(); PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in
    *materialdatetimepicker*|*material-dialogs*)
      [ -f $T/aars-jetified/$name.aar ] || { mkdir -p $T/aars-jetified; java -cp "$JETIFIER_CP" build/Jetify.java "$aar" $T/aars-jetified/$name.aar; }
      aar=$T/aars-jetified/$name.aar;;
  esac
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  dest=$T/classes
  case "$name" in androidx.test*) dest=$T/test-classes;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $dest -x 'META-INF/*' 2>/dev/null || true
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $dest -x 'META-INF/*' 2>/dev/null || true; done
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/aar-assets/
  case "$name" in androidx.test*) continue;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" -I $FRAMEWORK --extra-packages "$EXTRA" \
  -A $T/aar-assets -J $T/generated-sources/r -F $T/resources.ap_
