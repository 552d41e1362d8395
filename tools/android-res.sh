#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every AAR dependency on the class path
# (target/classes) and compiles and links the Android resources of the AARs and the app with Debian's aapt2
# into target/resources.ap_, writing R.java for the app and for each AAR package.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar; gen=$target/generated-sources/r; classes=$target/classes
mkdir -p "$aar" "$gen" "$classes"

# The API-34 resource table: android-all 15's resources.arsc is unreadable for Debian's aapt2.
if [ ! -f "$target/android-34.apk" ]; then
  rm -rf "$target/api34" && mkdir -p "$target/api34"
  (cd "$target/api34" && unzip -q -o "$target/android-all-14.jar" resources.arsc AndroidManifest.xml && zip -q -0 ../android-34.apk resources.arsc AndroidManifest.xml)
fi

links=(); packages=()
IFS=: read -r -a entries < "$target/classpath.txt" || true
for f in "${entries[@]}"; do
  case "$f" in *.aar) ;; *) continue ;; esac
  name=$(basename "$f" .aar); dir=$aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$f" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    rm -f "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA
    touch "$dir/.done"
  fi
  if [ -f "$dir/res.zip" ]; then links=("$dir/res.zip" "${links[@]}"); fi
  if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

rm -f "$target/app-res.zip"
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$target/app-res.zip"
  links+=("$target/app-res.zip")
fi
rm -rf "$gen" && mkdir -p "$gen"
args=()
for l in "${links[@]}"; do args+=(-R "$l"); done
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link --auto-add-overlay --stable-ids "$base/tools/stable-ids.txt" -I "$target/android-34.apk" --manifest "$base/src/main/AndroidManifest.xml" \
  "${args[@]}" --java "$gen" ${extra:+--extra-packages "$extra"} -o "$target/resources.ap_"
