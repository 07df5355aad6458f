#!/bin/bash
# Build step run by Maven (generate-sources): the source tree without the files of tools/not-in-build.txt,
# the classes of the AAR dependencies, and the app's resources compiled by aapt with their R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: a tree of links to src/main/java, less the files that are not in the build yet.
rm -rf $T/src/main && mkdir -p $T/src
cp -rs "$PWD/src/main/java" $T/src/main
sed -e '/^#/d' -e '/^$/d' tools/not-in-build.txt | while read -r f; do rm -f "$T/src/main/${f#src/main/java/}"; done

# 2. AAR classes: main ones into target/classes, test-only ones into target/test-classes.
if [ ! -f $T/aar-files/unpacked ] || [ pom.xml -nt $T/aar-files/unpacked ]; then
  rm -rf $T/aar-res $T/aar-pkgs && mkdir -p $T/aar-res $T/classes $T/test-classes
  : > $T/aar-pkgs
  for scope in main test; do
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    for aar in $T/aar-files/$scope/*.aar; do
      name=$(basename "$aar" .aar)
      [ $scope = test ] && [ -f $T/aar-files/main/$name.aar ] && continue
      tmp=$T/aar-tmp/$name; rm -rf "$tmp"; mkdir -p "$tmp"
      unzip -qo "$aar" -d "$tmp"
      for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out
      done
      rm -f $out/META-INF/MANIFEST.MF $out/module-info.class
      if [ -d "$tmp/res" ] && [ $scope = main ]; then cp -r "$tmp/res" $T/aar-res/$name; fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && echo "$pkg" >> $T/aar-pkgs
    done
  done
  rm -rf $T/aar-tmp
  # Filters: this aapt predates some resource forms of the newer libraries.
  find $T/aar-res -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  perl -0 -i -e '
    @ARGV = grep { my $f = $_; local $/; open my $h, "<", $f; my $t = <$h>;
      while ($t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } 1 } @ARGV;
    while (<>) { s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; s/\@macro\/(\w+)/exists $m{$1} ? $m{$1} : $&/ge; print }' $(find $T/aar-res -name '*.xml')
  find $T/aar-res -path '*/values*' -name '*.xml' | xargs perl -pi -e '
    s#<id name="([^"]+)"\s*/>#<item name="$1" type="id"/>#g;
    s#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="$1" type="dimen">$2</item>#g;
    s#^\s*<attr name="android:lStar"\s*/>\s*\n##;
    s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
    s#<attr format="[^"]*" (name="android:[^"]+")#<attr $1#g;'
  grep -rl 'android:lStar=' $T/aar-res | xargs -r perl -pi -e 's# android:lStar="[^"]*"##g' || true
  find $T/aar-res -type f -name '*.xml' -not -path '*/values*' | xargs perl -pi -e 's#"\@id/#"\@+id/#g'
  touch $T/aar-files/unpacked
fi

# 3. Resources. The first pass tells which resources exist; the hand-kept R files of src/main/java then
# pin theirs to the same ids (public.xml), and the second pass writes the resource table and R.
RES="-S src/main/res"
for d in $T/aar-res/*; do RES="$RES -S $d"; done
AAPT="aapt package -f --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I $FRAMEWORK"
rm -rf $T/aapt-pass1 $T/res-public && mkdir -p $T/aapt-pass1 $T/res-public/values
$AAPT $RES --output-text-symbols $T/aapt-pass1 -J $T/aapt-pass1 >/dev/null
echo src/main/res $T/aar-res/* > $T/aapt-pass1/res-dirs
python3 tools/android_r.py public $T/aapt-pass1/res-dirs $T/aapt-pass1/R.txt $(find src/main/java -name R.java) \
  > $T/res-public/values/public.xml
GEN=$T/generated-sources/aapt; rm -rf $GEN $T/aapt-out && mkdir -p $T/aapt-out
$AAPT -S $T/res-public $RES -m -J $T/aapt-out -F $T/resources.ap_ >/dev/null
python3 tools/android_r.py classes $T/aapt-out/com/tallaria/pov/R.java $GEN \
  $( (cat $T/aar-pkgs; python3 tools/android_r.py own-packages src/main/java) | sort -u)
rm -rf $T/aapt-out

# 4. What Robolectric reads.
mkdir -p $T/test-classes/com/android/tools $T/assets
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.tallaria.pov
EOF
