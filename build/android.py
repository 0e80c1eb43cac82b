#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks each AAR's classes onto the class path, rewrites library resources that Debian's aapt 1
rejects, runs one `aapt package` over the app's and the libraries' res/, writes R.java for the app
and for every library package, and writes Robolectric's test_config.properties.
Usage: android.py <project dir> <target dir>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft"
base, target = sys.argv[1], sys.argv[2]
work = os.path.join(target, "android")
os.makedirs(work, exist_ok=True)


def read_list(name):
    path = os.path.join(work, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


main_aars = read_list("main-aars.txt")
test_aars = [a for a in read_list("all-aars.txt") if a not in main_aars]


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        # Kotlin finds top-level functions through META-INF/*.kotlin_module.
                        if not entry.endswith("/") and (not entry.startswith("META-INF/") or entry.endswith(".kotlin_module")):
                            dest = os.path.join(out, entry)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, "wb") as f:
                                f.write(jar.read(entry))


stamp = os.path.join(work, "unpacked")
if not os.path.exists(stamp):
    for aar in main_aars:
        unpack_classes(aar, os.path.join(target, "classes"))
    for aar in test_aars:
        unpack_classes(aar, os.path.join(target, "test-classes"))
    open(stamp, "w").close()

# Library resources, dependents first, each rewritten for aapt 1.
libs = []  # (package, res dir, R.txt lines)
lib_root = os.path.join(work, "libs")
shutil.rmtree(lib_root, ignore_errors=True)
macros = {}
defined = set()  # attributes given a format somewhere
for i, aar in enumerate(main_aars):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "AndroidManifest.xml" not in names:
            continue
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        rtxt = z.read("R.txt").decode().splitlines() if "R.txt" in names else []
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        out = os.path.join(lib_root, str(i))
        for n in res:
            folder = n.split("/")[1]
            # Version-qualified copies for API 30+ are dropped: aapt 1 links against API 29 and the
            # base copies serve.
            if re.search(r"-v(3\d)\b", folder):
                continue
            dest = os.path.join(out, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(z.read(n))
            if n.endswith(".xml") and folder.startswith("values"):
                text = z.read(n).decode()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
                for attrs, empty in re.findall(r"<attr\b([^>]*?)(/?)>", text):
                    if "format=" in attrs or not empty:
                        defined.add(re.search(r'name="([^"]+)"', attrs).group(1))
        libs.append((package, os.path.join(out, "res") if res else None, rtxt))


def rewrite_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('name="android:lStar"', 'name="android_lStar" format="float"')

    def styleable(m):
        seen, parts = set(), []
        for attr in re.findall(r"<attr\b[^>]*?/>|<attr\b.*?</attr>", m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                attr = re.sub(r'\s+format="[^"]*"', "", attr)
            elif name not in defined and "format=" not in attr:
                attr = attr.replace("<attr ", '<attr format="reference" ', 1)
                defined.add(name)
            parts.append(attr)
        return m.group(1) + "\n".join(parts) + m.group(3)

    return re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)


def rewrite(path, values):
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"@android:color/system_[\w]+", "#FF808080", text)
    if values:
        text = rewrite_values(text)
    else:
        text = re.sub(r'(?<=")@id/', "@+id/", text)
        if "android:lStar" in text:
            text = text.replace("android:lStar=", "app:android_lStar=")
            if 'xmlns:app=' not in text:
                text = re.sub(r"(<\w+)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)
    open(path, "w", encoding="utf-8").write(text)


for _, res, _ in libs:
    if not res:
        continue
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            if f.endswith(".xml"):
                rewrite(os.path.join(res, folder, f), folder.startswith("values"))

# The app's own res: navigation graphs are compiled as xml resources (aapt 1 has no navigation type).
app_res = os.path.join(work, "app-res")
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(base, "src/main/res"), app_res)
graphs = []
nav = os.path.join(app_res, "navigation")
if os.path.isdir(nav):
    os.makedirs(os.path.join(app_res, "xml"), exist_ok=True)
    for f in os.listdir(nav):
        shutil.move(os.path.join(nav, f), os.path.join(app_res, "xml", f))
        graphs.append(f[:-4])
    os.rmdir(nav)
for root, _, files in os.walk(app_res):
    for f in files:
        if f.endswith(".xml"):
            p = os.path.join(root, f)
            text = open(p, encoding="utf-8").read()
            open(p, "w", encoding="utf-8").write(text.replace("@navigation/", "@xml/"))

# Robolectric reads the manifest as written; aapt 1 gets a copy without the API 34 service type.
manifest = os.path.join(work, "AndroidManifest.xml")
text = open(os.path.join(base, "src/main/AndroidManifest.xml"), encoding="utf-8").read().replace("${applicationId}", APP)
open(manifest, "w", encoding="utf-8").write(text)
aapt_manifest = os.path.join(work, "aapt", "AndroidManifest.xml")
os.makedirs(os.path.dirname(aapt_manifest), exist_ok=True)
open(aapt_manifest, "w", encoding="utf-8").write(text.replace('android:foregroundServiceType="specialUse"', ""))

scratch = os.path.join(work, "gen")
shutil.rmtree(scratch, ignore_errors=True)
os.makedirs(scratch)
apk = os.path.join(work, "resources.ap_")
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", aapt_manifest, "-I", FRAMEWORK, "-F", apk,
       "-J", scratch, "--output-text-symbols", work, "-S", app_res]
for _, res, _ in libs:
    if res:
        cmd += ["-S", res]
assets = os.path.join(base, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
subprocess.run(cmd, check=True)

# R.java for the app (every symbol) and for each library (its own symbols, this run's ids).
symbols = {}
for line in open(os.path.join(work, "R.txt")):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    symbols[(rtype, name)] = (kind, value)
for g in graphs:
    symbols[("navigation", g)] = symbols[("xml", g)]

gen = os.path.join(target, "generated-sources/r")
shutil.rmtree(gen, ignore_errors=True)


def write_r(package, keys):
    by_type = {}
    for rtype, name in keys:
        by_type.setdefault(rtype, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name in by_type[rtype]:
            kind, value = symbols[(rtype, name)]
            lines.append("    public static final %s %s = %s;" % (kind, name, value.replace("{", "{ ").replace("}", " }")))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


write_r(APP, list(symbols))
done = {APP}
for package, _, rtxt in libs:
    if package in done or not rtxt:
        continue
    done.add(package)
    keys = []
    for line in rtxt:
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in symbols:
            keys.append((parts[1], parts[2]))
    write_r(package, keys)

config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
open(config, "w").write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                        % (manifest, apk, APP))
