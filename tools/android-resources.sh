#!/bin/bash
# Puts the AAR dependencies' classes on the class paths and builds R and the resource package
# with Debian's aapt (Maven itself puts no AAR on a class path). Run by the pom in generate-sources.
set -euo pipefail
framework_res=$1
target=target
x=$target/aar-x
rm -rf "$x" "$target/generated-sources/r"
mkdir -p "$x" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=() packages=()
unpack() { # aar, classes folder
    local d=$x/$(basename "$1" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$1")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [[ -f $j ]] && (cd "$2" && jar xf "$OLDPWD/$j")
    done
    rm -rf "$2/META-INF"
    [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]] && res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
}
for a in "$target"/aars/*.aar; do unpack "$a" "$target/classes"; done
for a in "$target"/aars-all/*.aar; do
    [[ -f $target/aars/$(basename "$a") ]] || unpack "$a" "$target/test-classes"
done
extra=$(IFS=:; echo "unnamed:${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I "$framework_res" -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"
