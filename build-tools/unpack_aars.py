#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aar-files: each one's res/ and manifest go to
target/aars/<name>/ (for aapt), its classes.jar and libs/*.jar into target/classes, which
kotlinc, javac and Surefire all have on their class paths (Maven puts no AAR on a class path).
Everything else in target/classes (the project's classes of an earlier build) is removed first, so a
class whose source has gone can't satisfy the compiler.
Usage: unpack_aars.py <project dir>
"""
import io, os, sys, zipfile, glob

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
listing = os.path.join(target, 'aar-classes.txt')
kept = set(open(listing).read().split('\n')) if os.path.exists(listing) else set()
for folder, _, names in os.walk(classes):
    for n in names:
        rel = os.path.relpath(os.path.join(folder, n), classes)
        if rel not in kept:
            os.remove(os.path.join(folder, n))
for aar in sorted(glob.glob(os.path.join(target, 'aar-files', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(target, 'aars', name)
    stamp = os.path.join(dest, '.unpacked')
    if os.path.exists(stamp):
        continue
    os.makedirs(dest, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry.startswith('res/') or entry == 'AndroidManifest.xml':
                if not entry.endswith('/'):
                    z.extract(entry, dest)
            elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                    for item in jar.namelist():
                        if item.endswith('/') or item == 'module-info.class' or \
                                (item.startswith('META-INF/') and item.endswith(('.SF', '.RSA', '.DSA'))):
                            continue
                        out = os.path.join(classes, item)
                        kept.add(item)
                        if not os.path.exists(out):
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, 'wb') as f:
                                f.write(jar.read(item))
    open(stamp, 'w').close()
with open(listing, 'w') as f:
    f.write('\n'.join(sorted(kept)))
