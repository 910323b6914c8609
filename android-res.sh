#!/bin/sh
# Android resources and AAR classes for a plain Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copied every AAR dependency to target/aars/.
#  1. unzips each AAR into target/aar/<groupId.artifactId-version>/ and its
#     classes.jar (and libs/*.jar) into target/classes, which is on javac's and
#     surefire's class path;
#  2. compiles src/main/res plus every AAR's res/ with Debian's aapt (v1) into
#     target/resources.ap_ (read by Robolectric, see test_config.properties),
#     with src/main/assets packed in, and
#     writes R.java for the app and for every library package into
#     target/generated-sources/r.
# Needs: apt-get install aapt android-framework-res unzip
set -eu
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"

set --
pkgs=""
for f in "$T"/aars/*.aar; do
  [ -f "$f" ] || continue
  d="$T/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
    for j in "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    set -- "$@" -S "$d/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs${pkgs:+:}$pkg"
  fi
done

# nothing changed since the last aapt run: keep its output
if [ -f "$T/resources.ap_" ] && [ -n "$(find "$T/generated-sources/r" -name R.java | head -n 1)" ] &&
   [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml android-res.sh "$T/aars" -newer "$T/resources.ap_" | head -n 1)" ]; then
  exit 0
fi

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  -S src/main/res "$@" \
  -A src/main/assets \
  ${pkgs:+--extra-packages "$pkgs"} \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
