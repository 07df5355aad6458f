#!/usr/bin/env python3
"""R classes for the build (called by tools/prepare.sh).

public RES_DIRS_FILE R.txt R.java...   prints a public.xml that pins every resource of the hand-kept R files
                                       that exists (R.txt of a first aapt pass) to the id those files give
classes R.java OUT_DIR PKG...           moves aapt's R into package aapt.generated, and writes for each PKG an R
                                       whose nested classes extend those (packages with a hand-kept R excepted)
own-packages SRC_DIR                   prints the app's packages whose R is imported but not kept by hand
"""
import os
import re
import sys

FIELD = re.compile(r'public static (?:final )?int (\w+) = (\d+|0x[0-9a-fA-F]+);')


def hand_kept(paths):
    """(type, name) -> id of the hand-kept R files."""
    ids = {}
    for path in paths:
        kind = None
        for line in open(path):
            m = re.search(r'class (\w+) \{', line)
            if m and 'class R ' not in line:
                kind = m.group(1)
            m = FIELD.search(line)
            if m and kind and kind != 'styleable':
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def real_names(res_dirs):
    """R field name -> resource name, for names with dots (styles)."""
    names = {}
    for d in res_dirs:
        for root, _, files in os.walk(d):
            if os.path.basename(root).startswith('values'):
                for f in files:
                    for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(root, f), errors='ignore').read()):
                        names.setdefault(n.replace('.', '_'), n)
    return names


def public(res_dirs_file, r_txt, r_files):
    existing = set()
    for line in open(r_txt):
        p = line.split()
        if p[0] == 'int':
            existing.add((p[1], p[2]))
    names = real_names(open(res_dirs_file).read().split())
    print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
    for (kind, name), rid in sorted(hand_kept(r_files).items(), key=lambda i: i[1]):
        if (kind, name) in existing:
            if kind == 'id':  # ids made only by @+id in layouts must be declared to be public
                print(f'  <item type="id" name="{name}"/>')
            print(f'  <public type="{kind}" name="{names.get(name, name) if kind == "style" else name}" id="0x{rid:08x}"/>')
    print('</resources>')


def classes(r_java, out, packages):
    src = open(r_java).read()
    src = src.replace('package com.tallaria.pov;', 'package aapt.generated;')
    src = src.replace('public static final class', 'public static class')
    # androidx.core reads X_android_lStar: this aapt knows no android:lStar, so it points at X_lStar.
    src = re.sub(r'(public static (?:final )?int (\w+)_lStar\s*=\s*(\d+);)',
                 lambda m: m.group(1) + f'\n        public static int {m.group(2)}_android_lStar={m.group(3)};', src)
    os.makedirs(os.path.join(out, 'aapt/generated'), exist_ok=True)
    open(os.path.join(out, 'aapt/generated/R.java'), 'w').write(src)
    kinds = re.findall(r'public static class (\w+) \{', src)
    for pkg in packages:
        if os.path.exists(os.path.join('src/main/java', pkg.replace('.', '/'), 'R.java')):
            continue
        d = os.path.join(out, pkg.replace('.', '/'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'  public static final class {k} extends aapt.generated.R.{k} {{}}\n' for k in kinds)
        open(os.path.join(d, 'R.java'), 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')


def own_packages(src):
    found = set()
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(('.kt', '.java')):
                found.update(re.findall(r'^import (com\.tallaria\.[\w.]+)\.R;?$', open(os.path.join(root, f)).read(), re.M))
    print('\n'.join(sorted(found)))


if __name__ == '__main__':
    cmd, args = sys.argv[1], sys.argv[2:]
    if cmd == 'public':
        public(args[0], args[1], args[2:])
    elif cmd == 'classes':
        classes(args[0], args[1], args[2:])
    else:
        own_packages(args[0])
