#!/usr/bin/env python3
"""Makes a library's res/ copy compile with Debian's aapt v1 (API 29 framework): drops the folders for API 30 and up,
expands <macro>s, writes <id> tags as items, drops android:lStar and the format of android: attributes in styleables,
lets layouts name ids before they are declared, and writes percent dimens as fractions.
usage: library_res.py <res folder copy>"""
import os, re, shutil, sys

res = sys.argv[1]
for folder in os.listdir(res):
    version = re.search(r"-v(\d+)$", folder)
    if version and int(version.group(1)) > 29:
        shutil.rmtree(os.path.join(res, folder))

files = [os.path.join(d, f) for d, _, names in os.walk(res) for f in names if f.endswith(".xml")]
macros, fractions = {}, set()
for path in files:
    text = open(path, encoding="utf-8").read()
    macros.update((name, value.strip()) for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S))
    fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', text))

for path in files:
    text = original = open(path, encoding="utf-8").read()
    text = re.sub(r'\s*<macro [^>]*>.*?</macro>', "", text, flags=re.S)
    for _ in range(3):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<fraction name="\1">\2</fraction>', text)
    text = re.sub(r"@dimen/([A-Za-z0-9_]+)", lambda m: "@fraction/" + m.group(1) if m.group(1) in fractions else m.group(0), text)
    if text != original:
        open(path, "w", encoding="utf-8").write(text)
