#!/usr/bin/env python3
"""Android side of the Maven build: unpacks the AARs, fixes their res for Debian's aapt (v1), runs aapt for
the app's R and the resource APK, writes each library's R and Robolectric's test_config.properties."""
import os, re, sys, glob, shutil, zipfile, subprocess

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_PKG = 'com.fullstack.AnimalTranslator'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Library classes that a stand-in in stubs/java replaces (with their inner classes) are not unpacked.
STUBBED = {os.path.relpath(p, f'{ROOT}/stubs/java').rsplit('.', 1)[0]
           for p in glob.glob(f'{ROOT}/stubs/java/**/*.*', recursive=True)}


def unpack(kind, classes_dir):
    out = []
    for aar in sorted(glob.glob(f'{T}/aar/{kind}/*.aar')):
        name = os.path.basename(aar)[:-4]
        d = f'{T}/aar-x/{name}'
        stamp = d + '/.done'
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            os.makedirs(classes_dir, exist_ok=True)
            for jar in [d + '/classes.jar'] + glob.glob(d + '/libs/*.jar'):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if not n.endswith('/') and not n.startswith('META-INF/versions') and n != 'module-info.class' \
                                    and n.split('$')[0].removesuffix('.class') not in STUBBED:
                                z.extract(n, classes_dir)
            fix_res(d)
            open(stamp, 'w').close()
        out.append(d)
    return out


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def fix_res(d):
    src = d + '/res'
    dst = d + '/res-fixed'
    if not os.path.isdir(src):
        return
    shutil.rmtree(dst, ignore_errors=True)
    macros, fractions = {}, set()
    for f in glob.glob(src + '/values*/*.xml'):
        x = open(f, encoding='utf-8').read()
        for m in MACRO.finditer(x):
            macros[m.group(1)] = m.group(2).strip()
        fractions.update(re.findall(r'<dimen\s+name="([^"]+)"\s*>[^<]*%</dimen>', x))
    for folder in os.listdir(src):
        v = re.search(r'-v(\d+)', folder)
        if v and int(v.group(1)) >= 30:
            continue
        os.makedirs(f'{dst}/{folder}', exist_ok=True)
        for fn in os.listdir(f'{src}/{folder}'):
            s, t = f'{src}/{folder}/{fn}', f'{dst}/{folder}/{fn}'
            if not fn.endswith('.xml'):
                shutil.copy(s, t)
                continue
            x = open(s, encoding='utf-8').read()
            x = MACRO.sub('', x)
            x = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), x)
            x = re.sub(r'@dimen/([A-Za-z0-9_.]+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), x)
            if folder.startswith('values'):
                x = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', x)
                x = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', x)

                def styleable(m):
                    y = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', m.group(0))
                    return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', y)
                x = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, x, flags=re.S)
            open(t, 'w', encoding='utf-8').write(x)


IDS = re.compile(r'@\+id/([A-Za-z0-9_.]+)')


def gen_ids(res_dirs):
    ids = set()
    for r in res_dirs:
        for f in glob.glob(r + '/**/*.xml', recursive=True):
            ids.update(IDS.findall(open(f, encoding='utf-8', errors='ignore').read()))
    d = f'{T}/gen-res/values'
    os.makedirs(d, exist_ok=True)
    with open(d + '/gen_ids.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write('</resources>\n')


def read_rtxt(path):
    out = {}
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4:
            out[(p[1], p[2])] = (p[0], p[3].strip())
    return out


def lib_r(libs, app):
    by_pkg = {}
    for d in libs:
        if not os.path.exists(d + '/R.txt'):
            continue
        pkg = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1)
        if pkg == APP_PKG:
            continue
        by_pkg.setdefault(pkg, set()).update(read_rtxt(d + '/R.txt').keys())
    gen = f'{T}/gen-r'
    for pkg, keys in by_pkg.items():
        types = {}
        for (ty, name) in keys:
            if (ty, name) in app:
                types.setdefault(ty, []).append((name,) + app[(ty, name)])
            elif ty == 'styleable' and name.endswith('_android_lStar') and (ty, name.replace('_android_lStar', '_lStar')) in app:
                types.setdefault(ty, []).append((name,) + app[(ty, name.replace('_android_lStar', '_lStar'))])
        p = f'{gen}/{pkg.replace(".", "/")}'
        os.makedirs(p, exist_ok=True)
        with open(p + '/R.java', 'w') as f:
            f.write(f'package {pkg};\n\npublic final class R {{\n')
            for ty in sorted(types):
                f.write(f'  public static final class {ty} {{\n')
                for name, jt, val in sorted(types[ty]):
                    val = val.replace('{', '{ ').replace('}', ' }') if jt == 'int[]' else val
                    f.write(f'    public static {jt} {name} = {val};\n')
                f.write('  }\n')
            f.write('}\n')


def main():
    libs = unpack('main', f'{T}/classes')
    unpack('test', f'{T}/test-classes')
    app_res = os.path.join(ROOT, 'src/main/res')
    lib_res = [d + '/res-fixed' for d in libs if os.path.isdir(d + '/res-fixed')]
    gen_ids([app_res] + lib_res)
    gen = f'{T}/gen-r'
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', app_res, '-S', f'{T}/gen-res']
    for r in lib_res:
        cmd += ['-S', r]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    cmd += ['-J', gen, '--output-text-symbols', gen, '-F', f'{T}/resources.ap_']
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(1)
    lib_r(libs, read_rtxt(gen + '/R.txt'))
    cfg = f'{T}/test-classes/com/android/tools'
    os.makedirs(cfg, exist_ok=True)
    with open(cfg + '/test_config.properties', 'w') as f:
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n')
        f.write(f'android_resource_apk={T}/resources.ap_\n')
        f.write(f'android_custom_package={APP_PKG}\n')


if __name__ == '__main__':
    main()
