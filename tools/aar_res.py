"""Rewrites an AAR's res/ into a form Debian's aapt (v1) reads: aapt2's <macro> values inlined where they are used,
top-level <id> tags as <item type="id">, an attribute named twice in one declare-styleable kept once, no format on
the platform's attributes, fraction dimens as items, @+id for ids that a layout uses before it defines them, and no folders for API levels above
the framework it links against (29): the resources of the lower levels serve there.
Attributes of the platform that the framework lacks are left out of styleables and styles.
Usage: aar_res.py SRC_RES DEST_RES"""
import os, re, shutil, subprocess, sys

src, dest = sys.argv[1], sys.argv[2]
shutil.rmtree(dest, ignore_errors=True)
shutil.copytree(src, dest, ignore=lambda d, names: [n for n in names if re.search(r'-v(3\d|[4-9]\d)\b', n)])
framework = '/usr/share/android-framework-res/framework-res.apk'
known = set(re.findall(r'android:attr/(\w+)', subprocess.run(['aapt', 'd', 'resources', framework],
                                                          capture_output=True, text=True).stdout))
macro_re = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
macros = {}
for root, _, files in os.walk(dest):
    for f in files:
        if f.endswith('.xml'):
            macros.update(macro_re.findall(open(os.path.join(root, f), encoding='utf-8').read()))


def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


for root, _, files in os.walk(dest):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(root, f)
        t = open(p, encoding='utf-8').read()
        n = macro_re.sub('', t)
        n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], n)
        n = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', n)
        n = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', n)
        n = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, n, flags=re.S)
        n = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else '', n)
        n = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: m.group(0) if m.group(1) in known else '', n)
        n = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', n)
        n = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', n)
        if os.path.basename(root).startswith('layout'):
            n = re.sub(r'"@id/', '"@+id/', n)
        if n != t:
            open(p, 'w', encoding='utf-8').write(n)
