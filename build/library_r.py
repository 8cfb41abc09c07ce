#!/usr/bin/env python3
"""Writes the R class of each library package (from each AAR's AndroidManifest.xml, symbols from its R.txt) with the
ids that aapt gave the app (its R.txt); a symbol whose resource was not fed to aapt gets an id of its own, the same
for the same type and name in every library. Styleable arrays are sorted by id, as aapt sorts them.
usage: library_r.py <app R.txt> <unpacked aars dir> <output dir>"""
import os, re, sys

app_txt, aars, out = sys.argv[1:4]


def read(path):
    """(type, name) -> value, and styleable name -> [(index, attr)] from the lines after its array."""
    values, styleables, current = {}, {}, None
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == "int[]":
            current = name
            styleables[name] = ([int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+|\d+", value)], [])
        elif rtype == "styleable":
            styleables[current][1].append((int(value), name[len(current) + 1:]))
        else:
            values[(rtype, name)] = int(value.strip(), 0)
    return values, styleables


app_values, _ = read(app_txt)
fresh = {}


def resolve(rtype, name):
    if (rtype, name) in app_values:
        return app_values[(rtype, name)]
    return fresh.setdefault((rtype, name), 0x7e000001 + len(fresh))


packages = {}
for lib in sorted(os.listdir(aars)):
    txt, manifest = os.path.join(aars, lib, "R.txt"), os.path.join(aars, lib, "AndroidManifest.xml")
    if not os.path.isfile(txt) or not os.path.isfile(manifest) or os.path.getsize(txt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    classes = packages.setdefault(package, {})
    values, styleables = read(txt)
    for name, (ids, children) in styleables.items():
        attrs = sorted((ids[i] if 0 < ids[i] < 0x7f000000 else resolve("attr", attr), attr)
                       for i, attr in children)
        lines = classes.setdefault("styleable", {})
        lines[name] = "public static int[] %s = { %s };" % (name, ", ".join("0x%08x" % a for a, _ in attrs))
        for i, (_, attr) in enumerate(attrs):
            lines[name + "_" + attr] = "public static final int %s_%s = %d;" % (name, attr, i)
    for (rtype, name), value in values.items():
        classes.setdefault(rtype, {})[name] = "public static final int %s = 0x%08x;" % (name, resolve(rtype, name))

for package, classes in packages.items():
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, lines in sorted(classes.items()):
            f.write("  public static final class %s {\n    %s\n  }\n" % (rtype, "\n    ".join(lines.values())))
        f.write("}\n")
