#!/usr/bin/env bash
# Android glue for the plain-Maven build. Run by exec-maven-plugin in generate-sources (cwd = project dir),
# after maven-dependency-plugin copied the AARs/jars to target/libs/{main,test}. It
#  1. unzips each AAR's classes.jar (+ libs/*.jar) and each plain jar into target/classes (test: target/test-classes);
#  2. builds src/main/res (and packs src/main/assets) + all AAR res with Debian's aapt v1 into target/android/resources.ap_, pinning the
#     ids of the hand-written R.java through a generated public.xml (R.java is the source of truth);
#  3. generates the library R classes (aapt --extra-packages) and compiles them into target/classes;
#  4. writes com/android/tools/test_config.properties so Robolectric uses that resources apk.
# Needs: apt-get install aapt android-framework-res (plus unzip and a JDK).
set -euo pipefail
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_R=src/main/java/${APP_PKG//.//}/R.java
T=target/android
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "android-prepare: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T"; mkdir -p "$T/aar" "$T/aar-test" "$T/res" "$T/gen" target/classes target/test-classes

explode() { # <dir with *.aar/*.jar> <aar unpack dir> <classes dir>
  local f d j
  for f in "$1"/*.aar "$1"/*.jar; do
    [ -e "$f" ] || continue
    if [[ $f == *.aar ]]; then
      d=$2/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$3"; done
    else
      unzip -qo "$f" -d "$3"
    fi
  done
  rm -rf "$3/module-info.class" "$3/META-INF/versions"
}
explode target/libs/main "$T/aar" target/classes
explode target/libs/test "$T/aar-test" target/test-classes

# Library resources (first -S wins, so the app's res goes first); R classes for every AAR with a non-empty R.txt.
RES=() PKGS=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && cp -r "$d/res" "$T/res/$n" && RES+=(-S "$T/res/$n")
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt v1 (Android 10) quirks: no <id> tag (aapt2-only), framework-res is API 29 so android:lStar (API 31) is unknown.
{ grep -rlZ '<id ' "$T/res" || true; } | xargs -0r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
{ grep -rlZ 'android:lStar' "$T/res" || true; } | xargs -0r sed -i '/<attr name="android:lStar"[[:space:]]*\/>/d'

cp -r src/main/res "$T/app-res"
aapt_package() { aapt package -f --auto-add-overlay -M "$MANIFEST" -I "$FW" -S "$T/app-res" "${RES[@]}" "$@"; }
# Pass 1 only learns the real resource names (R field "Theme_X" may be style "Theme.X").
aapt_package -F "$T/pass1.ap_"
{ echo '<resources>'
  awk 'FNR == NR { if ($0 ~ /spec resource 0x/) { split($4, a, ":"); split(a[2], tn, "/"); sub(/:$/, "", tn[2]);
                     m = tn[2]; gsub(/[.-]/, "_", m); real[tn[1] "/" m] = tn[2] } next }
       /static final class [a-z_]+/ { match($0, /class [a-z_]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next }
       type !~ /^(styleable|attr|anim|animator)$/ && /static (final )?int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
         match($0, /int [A-Za-z0-9_]+/); f = substr($0, RSTART + 4, RLENGTH - 4); match($0, /= *(0x[0-9a-fA-F]+|[0-9]+)/)
         v = substr($0, RSTART, RLENGTH); sub(/= */, "", v); id = (v ~ /^0x/) ? v : sprintf("0x%08x", v)
         if (!((type "/" f) in real)) next   # R.java lists more than the app ships: pin only what exists
         printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, real[type "/" f], id
         if (type == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", real[type "/" f] }  # aapt v1: @+id-only ids are "not defined"
       END { exit bad }' <(aapt dump resources "$T/pass1.ap_") "$APP_R"
  echo '</resources>'; } > "$T/app-res/values/public.xml"
# Pass 2: the real resource table + R.java for the app package and every library package.
aapt_package -m -J "$T/gen" -F "$T/resources.ap_" -A src/main/assets --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
rm "$T/gen/${APP_PKG//.//}/R.java"   # the hand-written one is compiled by Maven (same ids by construction)
javac -nowarn -encoding UTF-8 --release 17 -d target/classes $(find "$T/gen" -name R.java)

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-prepare: $(ls target/libs/main | wc -l) libs, ${#PKGS[@]} library R classes, resources: $T/resources.ap_"
