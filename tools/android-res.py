#!/usr/bin/env python3
"""Build step for the Android parts Maven cannot handle alone (run by exec-maven-plugin).

1. Each AAR that Maven copied to target/aar is unpacked; its classes.jar (and libs/*.jar) go
   into target/classes, so javac, kotlinc and the tests see them.
2. Its res/ is made readable by Debian's aapt (v1): <macro> inlined, <id> tags, formats on
   android: attrs, forward @id references, % dimens.
3. aapt compiles src/main/res with all library res into target/generated-sources/r (R.java for
   the app and, through --extra-packages, for every library and extra R package) and into
   target/resources.ap_ for Robolectric.
Framework resources to link against: resources.arsc + AndroidManifest.xml of android-all 14,
zipped (Debian's framework-res.apk is API 29 and lacks android:lStar, which core/material use).
Debian's aapt (v1) has no "navigation" resource type: the graphs stand in src/main/res/xml, and R
gets a "navigation" class with the ids of the xml files whose root is <navigation>.
"""
import glob, os, re, subprocess, sys, zipfile

T = 'target'
EXTRA_PACKAGES = sys.argv[1:]  # R packages of the project besides the manifest's own

def fix_res(d):
    files = glob.glob(f'{d}/res/*/*.xml')
    macros = {}
    for f in files:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
    for f in files:
        s = o = open(f, encoding='utf-8').read()
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s)
        s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+"/>)', r'<attr \1', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        if '/values' not in f:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)

pkgs, resdirs = [], []
for aar in sorted(glob.glob(f'{T}/aar/*.aar')):
    d = aar[:-4]
    if not os.path.isdir(d):
        zipfile.ZipFile(aar).extractall(d)
        for jar in [f'{d}/classes.jar'] + glob.glob(f'{d}/libs/*.jar'):
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(f'{T}/classes')
        fix_res(d)
    if os.path.isdir(f'{d}/res') and os.listdir(f'{d}/res'):
        resdirs += ['-S', f'{d}/res']
        pkgs.append(re.search(r'package="([^"]+)"', open(f'{d}/AndroidManifest.xml', encoding='utf-8').read()).group(1))

fw = f'{T}/framework-res.apk'
if not os.path.exists(fw):
    with zipfile.ZipFile(glob.glob(f'{T}/framework/android-all-*.jar')[0]) as src, zipfile.ZipFile(fw, 'w') as out:
        for n in ('AndroidManifest.xml', 'resources.arsc'):
            out.writestr(n, src.read(n))
os.makedirs(f'{T}/generated-sources/r', exist_ok=True)
nav = [f for f in sorted(glob.glob('src/main/res/xml/*.xml')) if '<navigation' in open(f, encoding='utf-8').read()]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
       '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res'] + resdirs + [
       '-I', fw, '-J', f'{T}/generated-sources/r',
       '--extra-packages', ':'.join(pkgs + EXTRA_PACKAGES), '-F', f'{T}/resources.ap_']
if os.path.isdir('src/main/assets'):
    cmd[-2:-2] = ['-A', 'src/main/assets']
code = subprocess.call(cmd)
if code == 0 and nav:
    names = [os.path.basename(f)[:-4] for f in nav]
    for r in glob.glob(f'{T}/generated-sources/r/**/R.java', recursive=True):
        src = open(r, encoding='utf-8').read()
        m = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S)
        if not m or 'class navigation' in src:
            continue
        fields = [l for l in m.group(1).split('\n') if any(f' {n}=' in l for n in names)]
        cls = '    public static final class navigation {\n' + '\n'.join(fields) + '\n    }\n'
        src = src.rstrip()[:-1] + cls + '}\n'
        open(r, 'w', encoding='utf-8').write(src)
sys.exit(code)
