#!/bin/bash
# Run by exec-maven-plugin in generate-sources, from the project directory.
# In:  target/aar/<scope>/*.aar (maven-dependency-plugin), src/main/AndroidManifest.xml, src/main/res, src/main/assets
# Out: target/generated-sources/r/**/R.java  R for the app and for every AAR that has resources
#      target/app.ap_                        binary manifest + resources.arsc + res/ + assets (Robolectric)
#      each AAR's classes.jar unpacked into target/classes (test scope: target/test-classes)
set -eo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  echo "aapt.sh: first run: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/generated-sources/r $T/classes $T/test-classes
RES=() PKGS=
for aar in $T/aar/*/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$T/classes; [[ $aar == $T/aar/test/* ]] && out=$T/test-classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES+=(-S "$d/res")
    PKGS+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  fi
done
# the Roboto-Regular font that FontLoader loads is a copy of Debian's (fonts-roboto-unhinted)
FONT=/usr/share/fonts/truetype/roboto/unhinted/RobotoTTF/Roboto-Regular.ttf
mkdir -p $T/assets/fonts && cp "$FONT" $T/assets/fonts/Roboto-Regular.ttf
# first -S wins, so the app's res overrides the libraries'; --auto-add-overlay lets the
# library-only resources in; --extra-packages writes an R for each library package
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  ${PKGS:+--extra-packages ${PKGS#:}} -A $T/assets -I $FW \
  -J $T/generated-sources/r -F $T/app.ap_ 2>&1 | { grep -v 'libpng warning' || true; }
