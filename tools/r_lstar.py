"""aapt v1 links against API 29's framework, which lacks android:lStar (API 31), so tools/aar_res.py leaves it out of
androidx.core's ColorStateListItem styleable. The AARs' classes still read ColorStateListItem_android_lStar, and
Robolectric's framework (API 35) has the attribute: this puts it back into every generated R.java, at its place in the
id-sorted array, and moves the indexes after it.
Usage: r_lstar.py GENERATED_R_DIR"""
import os, re, sys

LSTAR = 0x01010647  # android.R.attr.lStar
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f)
        t = open(p, encoding='utf-8').read()
        m = re.search(r'(int\[\] ColorStateListItem = \{)([^}]*)(\})', t)
        if not m or 'ColorStateListItem_android_lStar' in t:
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        new = sorted(old + [LSTAR])
        t = t[:m.start(2)] + ' ' + ', '.join('0x%08x' % i for i in new) + ' ' + t[m.end(2):]
        t = re.sub(r'(public static (?:final )?int ColorStateListItem_(\w+) = )(\d+);',
                   lambda g: g.group(1) + str(new.index(old[int(g.group(3))])) + ';', t)
        t = t.replace('public static final int ColorStateListItem_android_alpha',
                      'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_android_alpha' % new.index(LSTAR), 1)
        open(p, 'w', encoding='utf-8').write(t)
