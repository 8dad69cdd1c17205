#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpack the AAR libraries' classes onto the class paths,
# compile the resources with Debian's aapt into R and a resources .ap_, and point Robolectric at them.
# Called by the pom (generate-sources) as: tools/android.sh <basedir> <build dir>
set -euo pipefail
BASE=$1; T=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-x"

unpack() { # aar, classes dir
  local d="$T/aar-x/$(basename "$1" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$1")
    fix_res "$d"; touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
  done
  return 0
}

# aapt1 rejects parts of current library resources: rewrite the unpacked copies
fix_res() {
  local r="$1/res"; [ -d "$r" ] || return 0
  find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$r" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name=/<item type="id" name=/g;
    s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
    s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
    s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item name="$1" type="fraction">$2<\/item>/g;
    s/\s*<item name="android:lStar">[^<]*<\/item>//g;
    s/\s*<attr name="android:lStar"\s*\/>//g;
    s/\s+android:lStar="[^"]*"//g;'
  local fr; fr=$({ grep -rhoP '<item name="\K[^"]+(?=" type="fraction">)' "$r" || true; } | sort -u | paste -sd'|')
  [ -z "$fr" ] || find "$r" -name '*.xml' -print0 | xargs -0 -r perl -pi -e "s/\@dimen\/($fr)\b/\@fraction\/\$1/g"
  find "$r" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
  # material's <macro> resources: inline each use, then drop them
  find "$r" -path '*/values*/*.xml' -print0 | { xargs -0 -r grep -lZ "<macro " || true; } | while IFS= read -r -d '' f; do
    perl -0pi -e '
      my %m; while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 }
      s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
      for my $n (1..5) { s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
      open(my $o, ">>", "'"$1"'/macros.txt"); print $o join("\n", map { "$_\t$m{$_}" } keys %m), "\n"; close $o;' "$f"
  done
  if [ -f "$1/macros.txt" ]; then
    find "$r" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { local $/ = "\n"; open(my $i, "<", "'"$1"'/macros.txt"); while (<$i>) { chomp; my ($k, $v) = split /\t/; $M{$k} = $v if $k } }
      for my $n (1..5) { s/\@macro\/([\w.]+)/exists $M{$1} ? $M{$1} : "\@macro\/$1"/ge }'
  fi
}

# SmartRefreshLayout: support library -> AndroidX
J="$T/jetifier/refresh-layout-kernel-2.1.0.aar"
if [ -f "$J" ] && [ ! -f "$T/aars/refresh-layout-kernel-2.1.0.aar" ]; then
  java -cp "$T/jetifier/*" "$BASE/tools/Jetify.java" "$J" "$T/aars/refresh-layout-kernel-2.1.0.aar" 2>/dev/null
fi
for a in "$T"/aars/*.aar; do [ -f "$a" ] && unpack "$a" "$T/classes"; done
for a in "$T"/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done

MANIFEST="$BASE/src/main/AndroidManifest.xml"
[ -f "$MANIFEST" ] || exit 0
GEN="$T/generated-sources/r"; APP=com.dalvoza.vhomepro
rm -rf "$GEN"; mkdir -p "$GEN"
RES=(-S "$BASE/src/main/res")
for d in "$T"/aar-x/*/; do [ -d "$d/res" ] && RES+=(-S "${d}res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK" "${RES[@]}" \
  $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets" ) -J "$GEN" -F "$T/resources.ap_" 2>&1 | grep -v '^warning\|^\s*$' || true
[ -f "$GEN/com/dalvoza/vhomepro/R.java" ] || { echo "aapt failed" >&2; exit 1; }
R="$GEN/com/dalvoza/vhomepro/R.java"
perl -pi -e 's/public static final class/public static class/' "$R"
# ColorStateListItem lost android:lStar (API 31, unknown to aapt1): androidx.core reads its index, give it app lStar's
perl -pi -e 's/^(\s*)(public static final int ColorStateListItem_lStar = (\d+);)/$1$2\n$1public static final int ColorStateListItem_android_lStar = $3;/' "$R"
# a thin R for each library package, its nested classes extending the app's
classes=$(grep -o 'public static class [a-z_]*' "$R" | awk '{print $4}')
for m in "$T"/aar-x/*/AndroidManifest.xml; do
  pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$m")
  [ -n "$pkg" ] && [ "$pkg" != "$APP" ] && [ -d "$(dirname "$m")/res" ] || continue
  dir="$GEN/${pkg//.//}"; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $APP.R.$c {}"; done
    echo "}"; } > "$dir/R.java"
done
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
