#!/usr/bin/env python3
"""Rewrites a copy of an AAR's res/values files for Debian's aapt, which links against framework API 29 and
reads the older resource syntax: drops the attributes that framework lacks (android:lStar), writes <id/> as
<item type="id"/> and declares each id that a file names before another file makes it, puts each <macro>'s value where it is used, gives the framework's own attributes no format
of their own, and keeps one of each attribute that a declare-styleable lists twice."""
import re, sys, pathlib, shutil

MISSING = ('android:lStar',)

root = pathlib.Path(sys.argv[1])
for folder in list(root.iterdir()):
    # the resources for API 30 and later name framework resources that API 29 lacks
    level = re.search(r'-v(\d+)\b', folder.name)
    if level and int(level.group(1)) >= 30:
        shutil.rmtree(folder)
macros = {}
for path in root.glob('values*/*.xml'):
    for name, value in re.findall(r'<macro name="([^"]*)">(.*?)</macro>', path.read_text(encoding='utf-8'), re.S):
        macros[name] = value.strip()

for path in root.glob('**/*.xml'):
    if not path.parent.name.startswith('values'):
        text = path.read_text(encoding='utf-8')
        if '@macro/' in text or 'android:lStar' in text:
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            path.write_text(re.sub(r'\s*android:lStar="[^"]*"', '', text), encoding='utf-8')
        continue
    text = path.read_text(encoding='utf-8')
    lines = [l for l in text.split('\n') if not any(m in l for m in MISSING)]
    text = '\n'.join(lines)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]*">.*?</macro>', '', text, flags=re.S)
    for name in re.findall(r'<dimen name="([\w.]+)">[\d.]+%</dimen>', text):
        # aapt takes no fraction for a dimen: such a one is a fraction
        text = re.sub(rf'<dimen name="{name}">([\d.]+%)</dimen>', rf'<item name="{name}" type="fraction">\1</item>', text)
        text = text.replace(f'@dimen/{name}<', f'@fraction/{name}<')
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]*")', r'\1\2', text)
    text = re.sub(r'(<attr\b[^>]*?name="android:[^"]*")\s+format="[^"]*"', r'\1', text)

    def dedupe(match):
        seen = set()
        def keep(attr):
            name = re.search(r'name="([^"]*)"', attr.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return attr.group(0)
        return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', keep, match.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)
    path.write_text(text, encoding='utf-8')

# aapt reads @id/NAME only once some file has made the id: declare every id named
ids = set()
for path in root.glob('**/*.xml'):
    ids.update(re.findall(r'"@id/([\w.]+)"', path.read_text(encoding='utf-8')))
for path in root.glob('values*/*.xml'):
    text = path.read_text(encoding='utf-8')
    ids.difference_update(re.findall(r'<item type="id" name="([\w.]+)"', text))
    ids.difference_update(re.findall(r'<item name="([\w.]+)" type="id"', text))
if ids:
    (root / 'values').mkdir(exist_ok=True)
    (root / 'values' / 'aapt_compat_ids.xml').write_text(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
        + ''.join(f'    <item type="id" name="{name}"/>\n' for name in sorted(ids)) + '</resources>\n', encoding='utf-8')
