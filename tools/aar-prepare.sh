#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (maven-antrun-plugin), after maven-dependency-plugin
# has copied every AAR and apklib dependency to target/aar-files/. It
#   1. jetifies the AARs that still use android.support.* (tools/Jetify.java, Google's
#      jetifier-processor) and unzips every AAR/apklib to target/aars/<name>/, patching the
#      few aapt2-only spellings in their res/ that aapt v1 rejects;
#   2. copies apklib Java sources, jetified, to target/generated-sources/apklib;
#   3. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, which javac and
#      surefire already have on their class paths;
#   4. runs Debian's aapt (v1) once over the app's res/ plus every library's res/, writing
#      the app's R.java and the resource APK target/resources.ap_ that Robolectric loads,
#      and writes a small R.java for each library package that inherits the app's.
# Usage: aar-prepare.sh <basedir> <build dir> <jetifier class path> [classes-only AARs]
#   classes-only AARs: comma-separated AAR file names less .aar (as maven-dependency-plugin
#   names them with prependGroupId, e.g. com.google.android.libraries.places.places-6.0.2) whose
#   classes are used but whose res/ is left out of aapt (resources aapt v1 cannot compile).
set -euo pipefail

basedir=$1
build=$2
jetifier_cp=$3
classes_only=",${4:-},"
files=$build/aar-files
aars=$build/aars
classes=$build/classes
gen=$build/generated-sources/aapt
apklib_src=$build/generated-sources/apklib
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$files" "$aars" "$classes" "$gen" "$apklib_src"
# Google Maps is replaced by its stand-in in stubs/java: drop the AAR an older build copied.
rm -rf "$files"/com.google.android.gms.play-services-maps-*.aar "$aars"/com.google.android.gms.play-services-maps-*

manifest_package() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }

# 1 and 2. apklibs first (their sources are jetified as text), then the AARs as binaries.
for lib in "$files"/*.apklib; do
  [ -f "$lib" ] || continue
  dir=$aars/$(basename "$lib" .apklib)
  rm -rf "$dir"
  unzip -qo "$lib" -d "$dir"
  [ -d "$dir/src" ] && cp -r "$dir/src/." "$apklib_src/"
done
java -cp "$jetifier_cp" "$basedir/tools/Jetify.java" aars "$files" sources "$apklib_src"
# viewpagerindicator 2.4.1: a private method that API 29 made a protected one in LinearLayout.
if [ -f "$apklib_src/com/viewpagerindicator/IcsLinearLayout.java" ]; then
  sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' \
    "$apklib_src/com/viewpagerindicator/IcsLinearLayout.java"
fi

for aar in "$files"/*.aar; do
  [ -f "$aar" ] || continue
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  touch "$dir"
done

for dir in "$aars"/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] || continue
  [ -f "$dir/.patched" ] && continue
  # aapt2-only spellings that aapt v1 rejects:
  #  <id name="x"/>                       -> <item type="id" name="x"/>  (lifecycle, savedstate)
  #  <attr format="f" name="android:x"/>  -> <attr name="android:x"/>   (constraintlayout 2.1)
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  # aapt v1 rejects a layout's @id/x that comes before the @+id/x defining it (material
  # 1.4 does this): declare every id the library's XML files name in a values file.
  ids=$(grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$dir/res" --include='*.xml' | sed -E 's#@\+?id/##' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$dir/res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for id in $ids; do echo "  <item type=\"id\" name=\"$id\"/>"; done
      echo '</resources>'; } > "$dir/res/values/aapt1-ids.xml"
  fi
  touch "$dir/.patched"
done

# 3 and 4.
app_package=$(manifest_package "$basedir/src/main/AndroidManifest.xml")
res_args=()
packages=()
for dir in "$aars"/*/; do
  dir=${dir%/}
  # Library classes. Later jars overwrite META-INF/MANIFEST.MF; nothing reads it here.
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  case "$classes_only" in *",$(basename "$dir"),"*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # An R class for every library whose code may refer to R.
  if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$app_package" || true)

# The app's res/ comes first: with aapt v1 the first -S wins over the later (overlay) ones.
rm -rf "$gen" && mkdir -p "$gen"
aapt_cmd=(aapt package -f -m --auto-add-overlay
  -M "$basedir/src/main/AndroidManifest.xml"
  -S "$basedir/src/main/res" "${res_args[@]}"
  -A "$basedir/src/main/assets"
  -I "$framework"
  -J "$gen"
  -F "$build/resources.ap_")
printf '%s\n' "${aapt_cmd[*]}" > "$build/aapt-command.txt"
"${aapt_cmd[@]}"

# One R class per library package. aapt's --extra-packages would write a full copy of the
# app's R.java for each (2.4 MB apiece here); instead each library gets an R whose nested
# classes extend the app's, which the JVM's field lookup (and javac) follow to the
# superclass, so a library's compiled getstatic androidx/appcompat/R$attr.x still resolves.
app_r=$gen/${app_package//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
nested=$(sed -n 's/^    public static class \([a-z]*\) {$/\1/p' "$app_r")
for pkg in $extra; do
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"
    echo "/** Generated by aar-prepare.sh: the resources of $app_package, by inheritance. */"
    echo "public final class R {"
    for n in $nested; do echo "  public static final class $n extends $app_package.R.$n {}"; done
    echo "}"; } > "$out"
done

echo "aar-prepare: $(ls -d "$aars"/*/ | wc -l) libraries, $(( ${#res_args[@]} / 2 )) res folders, R for $(echo "$extra" | wc -w) library packages"
