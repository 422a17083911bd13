#!/bin/bash
# Android build steps Maven has no plugin for: unzips the AARs that the pom copied into target/aar
# (their classes into target/classes, test-only ones into target/test-classes) and runs Debian's aapt
# to make R for the app and each library, and target/resources.ap_ for Robolectric.
set -euo pipefail
T=target
X=$T/aar-x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $X $T/classes $T/test-classes $T/generated-sources/r
res_args=()
packages=()
for aar in $T/aar/*.aar $T/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  out=$T/classes
  case "$aar" in $T/aar/test/*) out=$T/test-classes ;; esac
  if [ ! -d "$X/$name" ] || [ "$aar" -nt "$X/$name" ]; then
    rm -rf "$X/$name"
    unzip -qo "$aar" -d "$X/$name"
    [ -f "$X/$name/classes.jar" ] && unzip -qo "$X/$name/classes.jar" -d "$out" -x 'META-INF/*'
    for jar in "$X/$name"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'; done
  fi
  case "$aar" in $T/aar/test/*) continue ;; esac
  if [ -d "$X/$name/res" ] && [ -n "$(ls -A "$X/$name/res")" ]; then
    res_args+=(-S "$X/$name/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$X/$name/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
