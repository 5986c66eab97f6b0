#!/usr/bin/env python3
"""Builds the Android resources with Debian's aapt (v1).

Copies the app's res/ and each unpacked AAR's res/ into target/aapt/, smoothing what aapt v1
reads differently from aapt2 (see shared/GUIDE.md), then runs one `aapt package` that writes
R.java for the app and every library package, and the resources apk that Robolectric reads.
Usage: android_res.py <project dir>
"""
import os, re, shutil, subprocess, sys, glob

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
aars = sorted(glob.glob(os.path.join(target, 'aars', '*')))
work = os.path.join(target, 'aapt')
framework = '/usr/share/android-framework-res/framework-res.apk'
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

# the framework's attrs, as aapt v1 knows them (API 29)
fw_attrs = set()
out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out):
    fw_attrs.add(m.group(1))

def too_new(folder):
    return any(q.startswith('v') and q[1:].isdigit() and int(q[1:]) >= 30 for q in folder.split('-')[1:])

sources = []  # (name, res dir)
app_res = os.path.join(base, 'src', 'main', 'res')
if os.path.isdir(app_res):
    sources.append(('app', app_res))
packages = []
for aar in aars:
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    if os.path.isdir(os.path.join(aar, 'res')):
        sources.append((os.path.basename(aar), os.path.join(aar, 'res')))

# first pass: macros and attrs defined with a format
macros, formatted = {}, set()
values_files = []
for name, res in sources:
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for f in glob.glob(os.path.join(res, folder, '*.xml')):
                text = open(f, encoding='utf-8').read()
                values_files.append(f)
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
                for m in re.finditer(r'<attr\b([^>]*)>', text):
                    n = re.search(r'\bname="([^"]+)"', m.group(1))
                    if n and 'format=' in m.group(1):
                        formatted.add(n.group(1))
                for m in re.finditer(r'<attr name="([^"]+)"[^>/]*>\s*(?:<!--.*?-->\s*)*<(enum|flag)', text, re.S):
                    formatted.add(m.group(1))

# android: attrs newer than aapt's framework, with their ids on the SDK that the tests run on (35)
NEW_FRAMEWORK_ATTRS = {'lStar': 0x01010647}
put_back = {}  # styleable -> android: attrs dropped from it that go back into R

def smooth_styleable(block):
    seen = set()
    styleable = re.search(r'name="([^"]+)"', block).group(1)
    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name in seen:
            return ''
        seen.add(name)
        if name.startswith('android:'):
            if name[8:] not in fw_attrs:
                if name[8:] in NEW_FRAMEWORK_ATTRS:
                    put_back.setdefault(styleable, set()).add(name[8:])
                return ''
            return re.sub(r'\s+format="[^"]*"', '', tag)
        if 'format=' not in tag and not re.search(r'<(enum|flag)', tag) and name not in formatted:
            return ''
        return tag
    return re.sub(r'<attr\b[^>]*?(/>|>.*?</attr>)', attr, block, flags=re.S)

def smooth_values(text):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', lambda m: smooth_styleable(m.group(0)), text, flags=re.S)
    return text

args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml')]
for name, res in sources:
    dest = os.path.join(work, name)
    for folder in os.listdir(res):
        if too_new(folder) or not os.path.isdir(os.path.join(res, folder)):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            dst = os.path.join(dest, folder, f)
            if f.endswith('.xml'):
                text = open(src, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = smooth_values(text)
                elif folder.split('-')[0] in ('layout', 'xml', 'menu', 'navigation'):
                    text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                open(dst, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(src, dst)
    args += ['-S', dest]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    args += ['-A', assets]
args += ['-I', framework, '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
if packages:
    args += ['--extra-packages', ':'.join(packages)]
r = subprocess.run(args)

def put_back_attrs(path):
    """Library code reads the dropped attrs' indexes (ColorStateListItem_android_lStar): each goes
    back into its styleable's array in id order, and the indexes after it move up by one."""
    text = open(path, encoding='utf-8').read()
    for styleable, names in put_back.items():
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styleable, text)
        if not m:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        for name in sorted(names):
            attr_id = NEW_FRAMEWORK_ATTRS[name]
            if attr_id in ids:
                continue
            pos = sum(1 for i in ids if i < attr_id)
            ids.insert(pos, attr_id)
            text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % styleable,
                          lambda c: c.group(1) + str(int(c.group(2)) + (1 if int(c.group(2)) >= pos else 0)) + ';', text)
            text = text.replace(m.group(0), m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + m.group(3))
            text = re.sub(r'(public static final int\[\] %s = \{)' % styleable,
                          r'public static final int %s_android_%s = %d;\n        \1' % (styleable, name, pos), text, count=1)
            m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styleable, text)
    open(path, 'w', encoding='utf-8').write(text)

if r.returncode == 0:
    for root, _, files in os.walk(gen):
        for f in files:
            if f == 'R.java':
                put_back_attrs(os.path.join(root, f))
sys.exit(r.returncode)
