#!/usr/bin/env python3
"""Puts back into the generated R classes the framework attributes that aapt-compat.py left out for aapt
(framework API 29): each styleable that an AAR's R.txt lists with android:lStar gets that attribute's id
(android.R.attr.lStar, API 31) in its sorted place and its index constant, as the AARs' code reads it; the other
index constants of that styleable move with it. Robolectric runs API 35, where the attribute exists.
usage: r-compat.py GENERATED_R_DIR UNPACKED_AARS_DIR"""
import pathlib, re, sys

FRAMEWORK = {'lStar': 0x01010647}

gen, unpacked = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])
wanted = set()
for rtxt in unpacked.glob('*/R.txt'):
    for styleable, attr in re.findall(r'^int styleable (\w+)_android_(\w+) \d+$', rtxt.read_text(), re.M):
        if attr in FRAMEWORK:
            wanted.add((styleable, attr))

for rjava in gen.glob('**/R.java'):
    text = rjava.read_text(encoding='utf-8')
    changed = False
    for styleable, attr in sorted(wanted):
        array = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styleable, text)
        if not array or f'{styleable}_android_{attr} ' in text:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', array.group(2))]
        at = sum(1 for i in ids if i < FRAMEWORK[attr])
        ids.insert(at, FRAMEWORK[attr])
        body = '\n            ' + ', '.join(f'0x{i:08x}' for i in ids) + '\n        '
        text = text[:array.start(2)] + body + text[array.end(2):]
        text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % styleable,
                      lambda m: f'{m.group(1)}{int(m.group(2)) + (int(m.group(2)) >= at)};', text)
        text = text.replace(array.group(1), f'public static final int {styleable}_android_{attr} = {at};\n        '
                            + array.group(1), 1)
        changed = True
    if changed:
        rjava.write_text(text, encoding='utf-8')
