#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. target/build-src: src/main/java less the files named in build/not-yet-built.txt and build/left-out.txt
   (hard links, so the compilers see only the files that are built).
2. AARs copied by maven-dependency-plugin (target/aar/main, target/aar/test): classes.jar and libs/*.jar go
   into target/classes (test-only AARs into target/test-classes), META-INF/services are merged; res/ is
   rewritten into a form Debian's aapt v1 accepts (target/aar-res/NAME).
3. aapt packages src/main/res with the libraries' res against the API 29 framework-res.apk: resources.ap_,
   R.java for app.editors.manager, the other R packages the code imports (build/r-packages.txt) and one
   non-transitive R per library, with the final ids of the merged table.
4. Robolectric's com/android/tools/test_config.properties in target/test-classes.
usage: prepare.py FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FW = sys.argv[1] if len(sys.argv) > 1 else '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'app.editors.manager'


def read_list(name):
    out = set()
    p = os.path.join(BASE, 'build', name)
    if os.path.exists(p):
        for line in open(p, encoding='utf-8'):
            line = line.split('#')[0].strip()
            if line:
                out.add(line.rstrip('/'))
    return out


def excluded(rel, skip):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in skip for i in range(1, len(parts) + 1))


def sources():
    src = os.path.join(BASE, 'src/main/java')
    dst = os.path.join(T, 'build-src')
    skip = read_list('not-yet-built.txt') | read_list('left-out.txt')
    if os.path.exists(dst):
        shutil.rmtree(dst)
    n = 0
    for root, dirs, files in os.walk(src):
        for f in files:
            full = os.path.join(root, f)
            rel = os.path.relpath(full, src)
            if excluded(rel, skip):
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            try:
                os.link(full, out)
            except OSError:
                shutil.copy2(full, out)
            n += 1
    print(f'prepare: {n} source files to build')


# ---------------------------------------------------------------- AARs
def aar_list():
    main = sorted(os.listdir(os.path.join(T, 'aar/main'))) if os.path.isdir(os.path.join(T, 'aar/main')) else []
    test = sorted(os.listdir(os.path.join(T, 'aar/test'))) if os.path.isdir(os.path.join(T, 'aar/test')) else []
    return [(a, 'main') for a in main if a.endswith('.aar')] + \
           [(a, 'test') for a in test if a.endswith('.aar') and a not in main]


def unpack_jar(data, dest, services):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for info in z.infolist():
            n = info.filename
            if n.endswith('/'):
                continue
            if n.startswith('META-INF/services/'):
                services.setdefault((dest, n), []).append(z.read(n).decode('utf-8', 'replace'))
                continue
            if n.startswith('META-INF/') and (n.endswith('.SF') or n.endswith('.RSA') or n.endswith('MANIFEST.MF')):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


def aars():
    """Returns [(name, package, res_dir or None, R.txt text)] for the main-scope AARs."""
    stamp = os.path.join(T, 'aar-x', '.stamp')
    libs = []
    services = {}
    fresh = os.path.exists(stamp)
    for a, scope in aar_list():
        path = os.path.join(T, 'aar', scope, a)
        name = a[:-4]
        xdir = os.path.join(T, 'aar-x', name)
        dest = os.path.join(T, 'aar-classes', scope)
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace') if 'AndroidManifest.xml' in names else ''
            m = re.search(r'package="([^"]+)"', manifest)
            pkg = m.group(1) if m else None
            rtxt = z.read('R.txt').decode('utf-8', 'replace') if 'R.txt' in names else ''
            if not fresh or not os.path.isdir(os.path.join(dest, 'META-INF')):
                for n in names:
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        unpack_jar(z.read(n), dest, services)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            if scope == 'main' and has_res and not os.path.isdir(xdir):
                for n in names:
                    if n.startswith('res/') and not n.endswith('/'):
                        out = os.path.join(xdir, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(z.read(n))
            if scope == 'main' and pkg:
                libs.append((name, pkg, os.path.join(xdir, 'res') if has_res else None, rtxt))
    for (dest, n), parts in services.items():
        out = os.path.join(dest, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        seen, lines = set(), []
        for p in parts:
            for l in p.splitlines():
                if l.strip() and l not in seen:
                    seen.add(l)
                    lines.append(l)
        with open(out, 'w') as f:
            f.write('\n'.join(lines) + '\n')
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()
    # the compilers' and surefire's class path: target/classes (test-only AARs: target/test-classes)
    for scope, out in (('main', 'classes'), ('test', 'test-classes')):
        shutil.copytree(os.path.join(T, 'aar-classes', scope), os.path.join(T, out), dirs_exist_ok=True,
                        copy_function=lambda a, b: os.path.exists(b) or os.link(a, b))
    return libs


# ---------------------------------------------------------------- res rewriting for aapt v1
def framework_attrs():
    out = subprocess.run(['aapt', 'd', 'resources', FW], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/([A-Za-z_0-9]+)', out))


def qualifier_too_new(d):
    m = re.search(r'-v(\d+)$', d)
    return bool(m and int(m.group(1)) >= 30)


def rewrite_res(name, src, fw_attrs):
    dst = os.path.join(T, 'aar-res', name, 'res')
    if os.path.isdir(dst):
        return dst
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                text = open(os.path.join(src, d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    extra = 0
    for d in sorted(os.listdir(src)):
        if qualifier_too_new(d):
            continue
        for f in sorted(os.listdir(os.path.join(src, d))):
            p = os.path.join(src, d, f)
            out = os.path.join(dst, d, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy2(p, out)
                continue
            text = open(p, encoding='utf-8').read()
            for _ in range(5):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<macro name="[^"]*">.*?</macro>', '', text, flags=re.S)
            if d.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                text = re.sub(r'<overlayable.*?</overlayable>', '', text, flags=re.S)
                # declare-styleable: android: attrs lose format; unknown ones become local attrs
                def styleable(m):
                    body = m.group(2)
                    seen = set()
                    def attr(a):
                        nm = a.group(1)
                        if nm in seen:
                            return ''
                        seen.add(nm)
                        if nm.startswith('android:'):
                            short = nm[8:]
                            if short not in fw_attrs:
                                return f'<attr name="android_{short}" format="reference|string|color|float|dimension|integer|boolean|fraction"/>'
                            return re.sub(r'\s+format="[^"]*"', '', a.group(0))
                        return a.group(0)
                    body = re.sub(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|(?<!/)>.*?</attr>)', attr, body, flags=re.S)
                    return m.group(1) + body + '</declare-styleable>'
                text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
                # style items on unknown android: attrs
                text = re.sub(r'<item name="android:([A-Za-z_0-9]+)"[^>]*>.*?</item>',
                              lambda m: m.group(0) if m.group(1) in fw_attrs else '', text, flags=re.S)
                text = re.sub(r'<item name="android:([A-Za-z_0-9]+)"[^>]*/>',
                              lambda m: m.group(0) if m.group(1) in fw_attrs else '', text)
            else:
                text = text.replace('@id/', '@+id/')
                text = re.sub(r'\s(android:([A-Za-z_0-9]+))="[^"]*"',
                              lambda m: m.group(0) if m.group(2) in fw_attrs else '', text)
                # inline <aapt:attr name="..."> blocks (innermost first) become files of their own,
                # referenced from the element that held them
                dirs = {'android:animation': 'animator', 'android:interpolator': 'interpolator'}
                while True:
                    m = re.search(r'<aapt:attr name="([^"]+)">((?:(?!<aapt:attr).)*?)</aapt:attr>', text, re.S)
                    if not m:
                        break
                    extra += 1
                    attr_name, body = m.group(1), m.group(2).strip()
                    dn = dirs.get(attr_name, 'drawable')
                    fname = f'{f[:-4]}__aapt_{extra}'
                    if 'xmlns:android' not in body.split('>', 1)[0]:
                        body = re.sub(r'^<([\w.-]+)', r'<\1 xmlns:android="http://schemas.android.com/apk/res/android"', body, 1)
                    os.makedirs(os.path.join(dst, dn), exist_ok=True)
                    with open(os.path.join(dst, dn, fname + '.xml'), 'w', encoding='utf-8') as o:
                        o.write(body)
                    before = text[:m.start()]
                    stack = []
                    for t in re.finditer(r'<(/?)([A-Za-z][\w.:-]*)\b[^>]*?(/?)>', before):
                        if t.group(1):
                            if stack:
                                stack.pop()
                        elif not t.group(3):
                            stack.append(t)
                    parent = stack[-1]
                    tag_end = parent.end() - 1
                    text = (before[:tag_end] + f' {attr_name}="@{dn}/{fname}"' + before[tag_end:]
                            + text[m.end():])
            with open(out, 'w', encoding='utf-8') as o:
                o.write(text)
    return dst


# ---------------------------------------------------------------- R classes
def parse_rtxt(text):
    out = []
    for line in text.splitlines():
        parts = line.split(None, 3)
        if len(parts) == 4:
            out.append(tuple(parts))
    return out


def write_r(pkg, entries, final, gen):
    by_type = {}
    for typ, kind, nm, val in entries:
        by_type.setdefault(kind, []).append((typ, nm, val))
    lines = [f'package {pkg};', '', 'public final class R {']
    for kind in sorted(by_type):
        lines.append(f'  public static final class {kind} {{')
        for typ, nm, val in by_type[kind]:
            key = (kind, nm)
            v = final.get(key)
            if v is None:
                continue
            jt = 'int[]' if typ == 'int[]' else 'int'
            lines.append(f'    public static final {jt} {nm} = {v};')
        lines.append('  }')
    lines.append('}')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def aapt(libs):
    fw_attrs = framework_attrs()
    res_dirs = []
    for name, pkg, res, rtxt in libs:
        if res:
            res_dirs.append(rewrite_res(name, res, fw_attrs))
    gen = os.path.join(T, 'generated-sources/r')
    if os.path.exists(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    own_res = os.path.join(BASE, 'src/main/res')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-I', FW]
    if os.path.isdir(own_res):
        cmd += ['-S', own_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '-F', os.path.join(T, 'resources.ap_'), '--output-text-symbols', T]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('prepare: aapt failed')
    merged = parse_rtxt(open(os.path.join(T, 'R.txt')).read())
    final = {(kind, nm): val for typ, kind, nm, val in merged}
    app_r = open(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')).read()
    for pkg in sorted(read_list('r-packages.txt')):
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write(app_r.replace(f'package {APP_PACKAGE};', f'package {pkg};', 1))
    done = {APP_PACKAGE}
    for name, pkg, res, rtxt in libs:
        if pkg in done or not rtxt:
            continue
        done.add(pkg)
        write_r(pkg, parse_rtxt(rtxt), final, gen)


def robolectric_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={T}/resources.ap_\n'
                f'android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n'
                f'android_merged_assets={BASE}/src/main/assets\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    sources()
    libs = aars()
    aapt(libs)
    robolectric_config()
