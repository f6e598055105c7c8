#!/usr/bin/env bash
# Joins the classes of every AAR in $1 (classes.jar and libs/*.jar) into one jar, $2.
# Each library's META-INF/*.kotlin_module is renamed after its AAR so that none is lost.
set -euo pipefail
aars=$1 out=$2
if [ -f "$out" ] && [ -z "$(find "$aars" -name '*.aar' -newer "$out")" ]; then exit 0; fi
work=$(mktemp -d)
mkdir -p "$work/merged/META-INF"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$work/$name"
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    mkdir -p "$dir/x" && (cd "$dir/x" && jar xf "$j")
    for m in "$dir"/x/META-INF/*.kotlin_module; do
      [ -f "$m" ] && mv "$m" "$work/merged/META-INF/$name-$(basename "$m")"
    done
    rm -rf "$dir/x/META-INF/MANIFEST.MF"
    cp -r "$dir/x/." "$work/merged/" && rm -rf "$dir/x"
  done
  rm -rf "$dir"
done
jar cf "$out" -C "$work/merged" .
rm -rf "$work"
