#!/usr/bin/env bash
# Run by Maven (generate-sources) once maven-dependency-plugin has copied every AAR to $T/aar-files.
# 1. unzips each AAR to $T/aars/<name>/, and its classes.jar (+ libs/*.jar) into $T/classes;
# 2. rewrites two aapt2-era spellings in AAR values that Debian's aapt (v1) rejects;
# 3. runs aapt: R.java for the app and for each library whose classes use their own R,
#    and $T/resources.ap_, the resources APK that Robolectric loads (see test_config.properties).
# Needs: apt-get install -y aapt android-framework-res unzip
set -eu
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  echo "aapt.sh: missing aapt; run: apt-get install -y aapt android-framework-res" >&2; exit 1
fi

rm -rf "$T/aars"; mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r"
# LoadingDialog (com.quaratro.lib.loading) uses its own unqualified R
res=(); pkgs=(com.quaratro.lib.loading)
for aar in "$T"/aar-files/*.aar; do
  d=$T/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # <id name="x"/> -> <item type="id" name="x"/>; no format= on android: attrs
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -aq "${pkg//.//}/R\\$"; then
    pkgs+=("$pkg")
  fi
done

opts=()
if [ -d src/main/assets ]; then opts+=(-A src/main/assets); fi
if [ ${#pkgs[@]} -gt 0 ]; then opts+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
echo "aapt.sh: R classes for the app and: ${pkgs[*]:-}"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res[@]}" "${opts[@]}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
