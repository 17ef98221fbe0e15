#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Puts the classes of every AAR (classes.jar and libs/*.jar) on the class paths: the AARs of the
   compile scope into target/classes, the test-only ones into target/test-aar-classes.
2. Links the resources with Debian's aapt2: every AAR's res/ (of the pre-AndroidX support libraries
   only the names that AndroidX's lack) and src/main/res, against the framework resources of
   android-all 14 (Debian's aapt2 can't read 15's). It writes the APK that
   Robolectric loads (named in com/android/tools/test_config.properties), R for the app, for
   us.dorvobex.core and for each library package, all with the same ids, and BuildConfig.
3. Lays out target/src-built: the sources of src/main/java less the files named in left-out.txt.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'ua.draverio.purplevrsnewdesign'
EXTRA_PACKAGES = ['us.dorvobex.core']

BUILD_CONFIG = '''package ua.draverio.purplevrsnewdesign;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "ua.draverio.purplevrsnewdesign";
    public static final String[] allowed_user_platform_name = {"ZVRS"};
    public static final int device_type_id = 1;
}
'''


def explode(aar, dest, kept):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar = os.path.join(dest, '.jar.tmp')
                with open(jar, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for e in j.namelist():
                        if e.endswith('/') or (e.startswith('META-INF/') and not e.endswith('.kotlin_module')):
                            continue
                        j.extract(e, dest)
                        kept.write(e + '\n')
                os.remove(jar)


def aar_classes():
    main = os.path.join(T, 'aar')
    test = os.path.join(T, 'aar-test')
    for src, dest, skip in ((main, os.path.join(T, 'classes'), set()),
                            (test, os.path.join(T, 'test-aar-classes'), set(os.listdir(main)))):
        os.makedirs(dest, exist_ok=True)
        listing = os.path.join(T, 'aar-stamps', os.path.basename(dest) + '.files')
        os.makedirs(os.path.dirname(listing), exist_ok=True)
        if os.path.exists(listing):
            clean(dest, listing)
        for aar in sorted(os.listdir(src)):
            stamp = os.path.join(T, 'aar-stamps', aar)
            if aar in skip or os.path.exists(stamp + '.' + os.path.basename(dest)):
                continue
            with open(listing, 'a') as kept:
                explode(os.path.join(src, aar), dest, kept)
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp + '.' + os.path.basename(dest), 'w').close()


def clean(dest, listing):
    """Removes from dest what an earlier compile left there: only the AARs' classes stay."""
    keep = set(open(listing).read().split('\n'))
    for d, _, files in os.walk(dest):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), dest)
            if rel not in keep:
                os.remove(os.path.join(d, name))


def framework_apk():
    apk = os.path.join(T, 'tools', 'framework-14.apk')
    if not os.path.exists(apk):
        with zipfile.ZipFile(os.path.join(T, 'tools', 'android-all.jar')) as z, \
                zipfile.ZipFile(apk, 'w') as out:
            for name in ('resources.arsc', 'AndroidManifest.xml'):
                out.writestr(name, z.read(name))
    return apk


def aar_package(z):
    manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
    return re.search(r'package\s*=\s*"([^"]+)"', manifest).group(1)


def link_resources():
    work = os.path.join(T, 'res-work')
    os.makedirs(work, exist_ok=True)
    flats, libraries, support = [], [], []
    for aar in sorted(os.listdir(os.path.join(T, 'aar'))):
        with zipfile.ZipFile(os.path.join(T, 'aar', aar)) as z:
            package = aar_package(z)
            symbols = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
            if not any(n.startswith('res/') and not n.endswith('/') for n in z.namelist()) and not symbols.strip():
                continue
            libraries.append((package, symbols))
            if package.startswith('android.support.'):
                support.append(aar)
                continue  # the pre-AndroidX support libraries that material-dialogs drags: AndroidX's resources stand
            flat = os.path.join(work, aar + '.flat.zip')
            if not os.path.exists(flat):
                res = os.path.join(work, aar + '-res')
                shutil.rmtree(res, ignore_errors=True)
                for n in z.namelist():
                    if n.startswith('res/') and not n.endswith('/'):
                        z.extract(n, res)
                if os.path.isdir(os.path.join(res, 'res')):
                    run(['aapt2', 'compile', '--dir', os.path.join(res, 'res'), '-o', flat])
                else:
                    continue
            flats.append(flat)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    app_flat = os.path.join(work, 'app.flat.zip')
    if os.path.exists(app_flat):
        os.remove(app_flat)
    if os.path.isdir(app_res) and os.listdir(app_res):
        run(['aapt2', 'compile', '--dir', app_res, '-o', app_flat])
        flats.append(app_flat)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    symbols = os.path.join(T, 'R.txt')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt2', 'link', '-o', apk, '-I', framework_apk(), '--manifest', manifest,
           '--java', gen, '--output-text-symbols', symbols, '--auto-add-overlay', '--no-version-vectors',
           '--extra-packages', ':'.join(EXTRA_PACKAGES)]
    for flat in flats:
        cmd += ['-R', flat]
    run(cmd)
    # Then the support libraries' resources whose names AndroidX's lack (their code uses them), in all their configurations.
    linked = {tuple(line.split(' ')[1:3]) for line in open(symbols)}
    for aar in support:
        cmd += ['-R', support_flat(aar, linked, work)]
    run(cmd)
    library_r(gen, symbols, libraries)
    bc = os.path.join(gen, *APP_PACKAGE.split('.'), 'BuildConfig.java')
    with open(bc, 'w') as f:
        f.write(BUILD_CONFIG)
    config = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, manifest, APP_PACKAGE))


def support_flat(aar, linked, work):
    """Compiles the resources of a support library whose (type, name) the link lacks."""
    res = os.path.join(work, aar + '-res', 'res')
    shutil.rmtree(os.path.dirname(res), ignore_errors=True)
    os.makedirs(res)
    with zipfile.ZipFile(os.path.join(T, 'aar', aar)) as z:
        for n in z.namelist():
            folder, _, name = n[len('res/'):].partition('/')
            if not n.startswith('res/') or not name:
                continue
            path = os.path.join(res, folder, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            if folder.startswith('values'):
                root = ElementTree.fromstring(z.read(n))
                for e in list(root):
                    rtype = {'item': e.get('type'), 'declare-styleable': 'styleable', 'string-array': 'array',
                             'integer-array': 'array'}.get(e.tag, e.tag)
                    if (rtype, e.get('name', '').replace('.', '_')) in linked:
                        root.remove(e)
                ElementTree.ElementTree(root).write(path, encoding='utf-8', xml_declaration=True)
            elif (folder.split('-')[0], name.split('.')[0]) not in linked:
                with open(path, 'wb') as f:
                    f.write(z.read(n))
    flat = os.path.join(work, aar + '.flat.zip')
    run(['aapt2', 'compile', '--dir', res, '-o', flat])
    return flat


def library_r(gen, symbols, libraries):
    """R of each library package: the symbols of its R.txt, with the ids the app was linked with."""
    ids = {}
    for line in open(symbols):
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        ids[(rtype, name)] = (kind, value)
    for package, text in libraries:
        if package == APP_PACKAGE or package in EXTRA_PACKAGES:
            continue
        by_type = {}
        for line in text.splitlines():
            parts = line.split(' ', 3)
            if len(parts) < 3 or (parts[1], parts[2]) not in ids:
                continue
            by_type.setdefault(parts[1], []).append(parts[2])
        path = os.path.join(gen, *package.split('.'), 'R.java')
        if os.path.exists(path):
            continue
        os.makedirs(os.path.dirname(path), exist_ok=True)
        out = ['package %s;\n\npublic final class R {' % package]
        for rtype in sorted(by_type):
            out.append('  public static final class %s {' % rtype)
            for name in sorted(set(by_type[rtype])):
                kind, value = ids[(rtype, name)]
                if kind == 'int[]':
                    out.append('    public static final int[] %s = %s;' % (name, value))
                else:
                    out.append('    public static final int %s = %s;' % (name, value))
            out.append('  }')
        out.append('}\n')
        with open(path, 'w') as f:
            f.write('\n'.join(out))


def left_out():
    names = set()
    with open(os.path.join(ROOT, 'left-out.txt')) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                names.add(line.split(' ', 1)[0].rstrip(':'))
    return names


def source_tree():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(T, 'src-built')
    shutil.rmtree(out, ignore_errors=True)
    skip = left_out()
    for d, _, files in os.walk(src):
        for name in files:
            full = os.path.join(d, name)
            rel = os.path.relpath(full, src)
            if rel in skip or not name.endswith(('.java', '.kt')):
                continue
            target = os.path.join(out, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(full, target)


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))


if __name__ == '__main__':
    aar_classes()
    link_resources()
    source_tree()
