#!/usr/bin/env python3
"""Writes com/lanlenia/android/common/DaggerAppComponent.java, in the shape Dagger generates it, for
the files in the build (Hilt's annotation processor cannot run on this source).
Usage: generate.py src/main/java pending.txt src/main/java/com/lanlenia/android/common/DaggerAppComponent.java [--report]
Resolves every view model that has a *ViewModelKey class, from module provider methods (Java
Provide*Factory statics first, then Kotlin module functions), constructors and single implementers."""
import os, re, sys
HERE = os.path.dirname(os.path.abspath(__file__))

src, pending_path, out = sys.argv[1], sys.argv[2], sys.argv[3]
report = '--report' in sys.argv
pending = set(l.strip() for l in open(pending_path) if l.strip())
SELF = 'com/lanlenia/android/common/DaggerAppComponent.java'

files = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel not in pending and rel != SELF:
                files[rel] = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()

def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', lambda m: '\n' * m.group(0).count('\n'), s, flags=re.S)
    return re.sub(r'//[^\n]*', '', s)

classes = {}   # fqn -> dict(kind, lang, file, params [(name,typeexpr)], supers, abstract, imports, pkg)
funcs = []     # module functions: (module fqn, name, [(n,t)], rettype, file)
jfacts = []    # java static factories: (class fqn, method, [(n,t)], rettype, file, calls)
pkg_of = {}

def split_params(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '<([{': depth += 1
        if ch in '>)]}': depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur); cur = ''
        else:
            cur += ch
    if cur.strip(): out.append(cur)
    return [p.strip() for p in out if p.strip()]

def match_paren(s, i):
    depth = 0
    for j in range(i, len(s)):
        if s[j] == '(': depth += 1
        elif s[j] == ')':
            depth -= 1
            if depth == 0: return j
    return -1

for rel, text in files.items():
    t = strip_comments(text)
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    imports = {}
    for im in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?', t, re.M):
        fq = im.group(1); imports[im.group(2) or fq.split('.')[-1]] = fq
    if rel.endswith('.kt'):
        for cm in re.finditer(r'^((?:(?:public|internal|open|abstract|sealed|data|final|private|inner|enum|annotation)\s+)*)(class|interface|object)\s+(\w+)', t, re.M):
            mods, kind, name = cm.group(1), cm.group(2), cm.group(3)
            fqn = f'{pkg}.{name}' if pkg else name
            i = cm.end()
            rest = t[i:i + 4000]
            params = None
            pm = re.match(r'\s*(<[^>{]*>)?\s*((?:@\w+(?:\([^)]*\))?\s*)*)(?:(?:private|internal|public|protected)\s+)?(constructor)?\s*\(', rest)
            j = i
            if pm and kind == 'class':
                ps = i + pm.end() - 1
                pe = match_paren(t, ps)
                raw = t[ps + 1:pe]
                params = []
                for p in split_params(raw):
                    p = re.sub(r'@[\w:]+(\([^)]*\))?', '', p)
                    p = re.sub(r'\b(private|protected|internal|public|override|open)\b', '', p)
                    p = re.sub(r'^\s*(val|var)\s+', '', p.strip())
                    pm2 = re.match(r'(\w+)\s*:\s*(.+?)(\s*=.*)?$', p.strip(), re.S)
                    if pm2: params.append((pm2.group(1), pm2.group(2).strip(), bool(pm2.group(3))))
                j = pe + 1
            if kind == 'class' and not params:
                sc = re.compile(r'^\s*(?:@\w+\s*)*constructor\s*\(', re.M).search(t, j, j + 20000)
                nxt_cls = re.compile(r'^(?:(?:public|internal|open|abstract|sealed|data|final|private)\s+)*(class|interface|object)\s+\w+', re.M).search(t, cm.end())
                if sc and (not nxt_cls or sc.start() < nxt_cls.start()):
                    ps = sc.end() - 1; pe = match_paren(t, ps)
                    params = []
                    for p in split_params(t[ps + 1:pe]):
                        p = re.sub(r'@[\w:]+(\([^)]*\))?', '', p).strip()
                        pm2 = re.match(r'(\w+)\s*:\s*(.+?)(\s*=.*)?$', p, re.S)
                        if pm2: params.append((pm2.group(1), pm2.group(2).strip(), bool(pm2.group(3))))
            sm = re.match(r'\s*:\s*([^{\n]*(?:\n\s*[,:][^{\n]*)*)', t[j:j + 600])
            supers = []
            if sm:
                for s in split_params(sm.group(1)):
                    s = re.sub(r'\(.*', '', s).strip(); s = re.sub(r'<.*', '', s).strip()
                    if re.match(r'^[\w.]+$', s): supers.append(s)
            classes[fqn] = dict(kind=kind, lang='kt', file=rel, params=params or [], hasctor=params is not None,
                                supers=supers, abstract=('abstract' in mods or 'sealed' in mods or kind == 'interface'),
                                imports=imports, pkg=pkg, mods=mods)
            pkg_of.setdefault(name, []).append(fqn)
            # module-like: functions of classes/objects named *Module or *Factory
            if kind in ('class', 'object') and (name.endswith('Module') or name.endswith('Factory')) and not params:
                end = len(t)
                nxt = re.search(r'^(?:(?:public|internal|open|abstract|sealed|data|final|private)\s+)*(class|interface|object)\s+\w+', t[cm.end():], re.M)
                if nxt: end = cm.end() + nxt.start()
                body = t[cm.end():end]
                for fm in re.finditer(r'^\s*(?:(?:public|internal|open|override)\s+)*fun\s+(\w+)\s*\(', body, re.M):
                    ps = fm.end() - 1; pe = match_paren(body, ps)
                    after = re.match(r'\s*:\s*([\w.<>?, ]+?)\s*(=|\{)', body[pe + 1:pe + 300])
                    if not after: continue
                    ps_ = []
                    for p in split_params(body[ps + 1:pe]):
                        p = re.sub(r'@[\w:]+(\([^)]*\))?', '', p).strip()
                        pm2 = re.match(r'(\w+)\s*:\s*(.+?)(\s*=.*)?$', p, re.S)
                        if pm2: ps_.append((pm2.group(1), pm2.group(2).strip(), bool(pm2.group(3))))
                    funcs.append((fqn, fm.group(1), ps_, after.group(1).strip(), rel, kind))
    else:
        for cm in re.finditer(r'^(?:public\s+)?(?:final\s+|abstract\s+)*(class|interface)\s+(\w+)([^{]*)\{', t, re.M):
            kind, name, head = cm.group(1), cm.group(2), cm.group(3)
            fqn = f'{pkg}.{name}'
            supers = []
            for kw in ('extends', 'implements'):
                mm = re.search(kw + r'\s+([^{]*?)(?:implements|$)', head, re.S)
                if mm:
                    for s in split_params(mm.group(1)):
                        s = re.sub(r'<.*', '', s).strip()
                        if s: supers.append(s)
            params, hasctor = [], False
            for ctor in re.finditer(r'(?:public|protected|private)?\s*' + name + r'\s*\(([^)]*)\)\s*\{', t):
                hasctor = True
                params = []
                for p in split_params(ctor.group(1)):
                    p = re.sub(r'@\w+', '', p).strip().split()
                    if len(p) >= 2: params.append((p[-1], ' '.join(p[:-1]), False))
            classes[fqn] = dict(kind=kind, lang='java', file=rel, params=params, hasctor=hasctor, supers=supers,
                                abstract=('abstract' in t[max(0, cm.start() - 40):cm.start() + 40] or kind == 'interface'),
                                imports=imports, pkg=pkg, mods='')
            pkg_of.setdefault(name, []).append(fqn)
            for fm in re.finditer(r'public\s+static\s+([\w.<>]+)\s+(\w+)\s*\(([^)]*)\)\s*\{(.*?)\n\s*\}', t, re.S):
                ps_ = []
                for p in split_params(fm.group(3)):
                    p = p.strip().split()
                    if len(p) >= 2: ps_.append((p[-1], ' '.join(p[:-1]), False))
                calls = re.findall(r'instance\.(\w+)\(', fm.group(4))
                jfacts.append((fqn, fm.group(2), ps_, fm.group(1), rel, calls, fm.group(4)))

BUILTIN = {'Context': 'android.content.Context', 'Application': 'android.app.Application', 'String': 'java.lang.String',
           'Int': 'int', 'Boolean': 'boolean', 'Long': 'long', 'int': 'int', 'boolean': 'boolean', 'long': 'long'}

def resolve(typeexpr, cinfo):
    t = typeexpr.strip().rstrip('?').strip()
    t = re.sub(r'<.*>', '', t).strip()
    if '.' in t and t.split('.')[0][0].islower(): return t
    first = t.split('.')[0]
    if first in cinfo['imports']:
        base = cinfo['imports'][first]
        return base + t[len(first):]
    cand = f"{cinfo['pkg']}.{t}" if cinfo['pkg'] else t
    if cand in classes: return cand
    if t in BUILTIN: return BUILTIN[t]
    if cinfo['lang'] == 'java':
        return 'java.lang.' + t
    return cand

def finfo(rel):  # pseudo class info for a file
    for c in classes.values():
        if c['file'] == rel: return c
    return None

# providers by return type
providers = {}
covered = set()
for (cls, meth, ps, ret, rel, calls, body) in jfacts:
    ci = classes[cls]
    if not ps or ps[0][0] != 'instance':
        continue
    mod = resolve(ps[0][1], ci)
    rt = resolve(ret, ci)
    providers.setdefault(rt, []).append(dict(kind='jfact', cls=cls, meth=meth, mod=mod,
        params=[resolve(t, ci) for _, t, _ in ps[1:]], file=rel))
    for c in calls: covered.add((mod, c))
for (mod, name, ps, ret, rel, kind) in funcs:
    if (mod, name) in covered: continue
    ci = classes[mod]
    rt = resolve(ret, ci)
    if rt in ('kotlin.Unit', 'Unit'): continue
    providers.setdefault(rt, []).append(dict(kind='kfun', mod=mod, meth=name, obj=(kind == 'object'),
        params=[resolve(t, ci) for _, t, _ in ps], file=rel))

# where several modules provide one type, the first module package in this order wins
PREFER = ['app.di3.', 'app.onboarding.', 'app.splashscreen.', 'app.di4.', 'app.cart.di.', 'app.di.', 'app.di2.']

def implementers(t):
    out = []
    for fq, c in classes.items():
        if c['abstract'] or c['kind'] != 'class': continue
        for s in c['supers']:
            if resolve(s, c) == t: out.append(fq)
    return out

problems = []
singletons = {}   # type -> (field, init expr)
modules = {}      # module fqn -> field name or None for objects
order = []

def lc(s): return s[0].lower() + s[1:]

def mod_ref(mod, obj=False):
    if obj or classes.get(mod, {}).get('kind') == 'object':
        return mod + '.INSTANCE'
    if mod not in modules:
        modules[mod] = lc(mod.split('.')[-1]) + ('' if sum(1 for m in modules if m.split('.')[-1] == mod.split('.')[-1]) == 0 else str(len(modules)))
    return modules[mod]

def pick(t):
    cands = providers.get(t, [])
    if not cands: return None
    if len(cands) > 1:
        def rank(c):
            for i, p in enumerate(PREFER):
                if c['mod'].startswith(p): return i
            return 99
        cands = sorted(cands, key=rank)
        problems.append(f'ambiguous {t}: ' + ', '.join(f"{c['mod']}.{c['meth']}" for c in cands) + f" -> {cands[0]['mod']}")
    return ('prov', cands[0])

stack = []
def expr(t, ctx):
    """Java expression for an instance of type t. ctx: 'vm' (inside ViewModelCImpl) or 'single'."""
    pre = 'singletonCImpl.' if ctx == 'vm' else ''
    if t == 'android.app.Application': return pre + 'application()'
    if t == 'androidx.lifecycle.SavedStateHandle' and ctx == 'vm': return 'savedStateHandle'
    if t in singletons: return pre + singletons[t][0] + '.get()'
    if t in stack:
        problems.append('cycle at ' + t); return 'null'
    p = pick(t)
    if p:
        c = p[1]
        stack.append(t)
        args = [expr(a, 'single') for a in c['params']]
        stack.pop()
        if c['kind'] == 'jfact':
            init = f"{c['cls']}.{c['meth']}({', '.join([mod_ref(c['mod'])] + args)})"
        else:
            init = f"dagger.internal.Preconditions.checkNotNullFromProvides({mod_ref(c['mod'], c.get('obj'))}.{c['meth']}({', '.join(args)}))"
        field = lc(t.split('.')[-1]) + 'Provider'
        while any(f == field for f, _ in singletons.values()): field = field.replace('Provider', '2Provider')
        singletons[t] = (field, init); order.append(t)
        return pre + field + '.get()'
    if t == 'android.content.Context': return pre + 'application()'
    c = classes.get(t)
    if c and c['kind'] == 'object': return t + '.INSTANCE'
    if c and (c['abstract'] or c['kind'] == 'interface'):
        impls = implementers(t)
        if len(impls) == 1: return expr(impls[0], ctx)
        problems.append(f'no provider for {t} (implementers: {impls})'); return 'null'
    if c and c['kind'] == 'class':
        stack.append(t)
        args = [expr(resolve(pt, c), ctx) for _, pt, _ in c['params']]
        stack.pop()
        return f"new {t}({', '.join(args)})"
    problems.append(f'unknown type {t}')
    return 'null'

# view models with key classes
keyval = {}
for (cls, meth, ps, ret, rel, calls, body) in jfacts:
    if ret == 'String' and not ps:
        lit = re.search(r'return\s+"([\w.$]+)"', body)
        call = re.search(r'([\w.]+)\.(\w+)\(\)\)?;', body)
        keyval[(cls, meth)] = ('lit', lit.group(1)) if lit else ('call', call.groups() if call else None)
def eval_key(k, depth=0):
    v = keyval.get(k)
    if not v or depth > 5: return None
    if v[0] == 'lit': return v[1]
    if not v[1]: return None
    ci = classes[k[0]]
    target = resolve(v[1][0], ci)
    return eval_key((target, v[1][1]), depth + 1)
called = set()
for k, v in keyval.items():
    if v[0] == 'call' and v[1]:
        called.add((resolve(v[1][0], classes[k[0]]), v[1][1]))
vms = {}
for k in keyval:
    name = eval_key(k)
    if not name or name not in classes: continue
    if k in called and any(v[0] == 'call' for kk, v in keyval.items() if eval_key(kk) == name and kk not in called):
        continue
    if name not in vms or k not in called: vms[name] = k

# view models that screens take with by viewModels() but that have no key class: keyed by their name
EXTRA_VMS = ['com.lanlenia.android.menu.MenuViewModel', 'com.lanlenia.android.more.MoreViewModel', 'com.lanlenia.android.selectenvironment.SelectEnvironmentViewModel', 'com.lanlenia.android.pizza.cyvorio.CyvoRioViewModel', 'com.lanlenia.android.selectpayment.SelectPaymentViewModel', 'com.lanlenia.android.product.ProductDetailViewModel', 'com.lanlenia.android.main.popup.PopupViewModel', 'com.lanlenia.android.bogo.calnorix.BogoCalnoRixViewModel', 'com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingViewModel', 'com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel', 'com.lanlenia.android.recentitem.RecentItemViewModel']
for vm in EXTRA_VMS:
    if vm in classes and vm not in vms:
        vms[vm] = (None, '"%s"' % vm)
vm_code = []
for vm in sorted(vms):
    c = classes[vm]
    before = len(problems)
    args = [expr(resolve(pt, c), 'vm') for _, pt, _ in c['params']]
    if len(problems) > before:
        problems.append(f'LEFT OUT view model {vm}')
        continue
    vm_code.append((vm, vms[vm], args))

# injectors
def interfaces_listed(file):
    rel = file
    t = strip_comments(open(os.path.join(src, rel)).read())
    imports = {}
    for im in re.finditer(r'^\s*import\s+([\w.]+);', t, re.M): imports[im.group(1).split('.')[-1]] = im.group(1)
    m = re.search(r'implements\s+(.*?)\{', t, re.S)
    return [imports.get(s.strip(), 'app.common.' + s.strip()) for s in m.group(1).split(',')] if m else []
act_all = interfaces_listed('app/common/BaseScreen.java')
frag_all = interfaces_listed('app/common/BaseDialogScreen.java')
def injector_methods(iface):
    c = classes.get(iface)
    if not c: return None
    t = strip_comments(files[c['file']])
    body = t[t.index('{', t.index('interface')) + 1:]
    ms = []
    for m in re.finditer(r'(\w[\w.<>]*)\s+(\w+)\s*\(([^)]*)\)\s*;', body):
        ps = []
        for p in split_params(m.group(3)):
            p = p.strip().split()
            ps.append((p[-1], resolve(' '.join(p[:-1]), c)))
        ms.append((m.group(1), m.group(2), ps))
    return ms
def usable(ms):
    for _, _, ps in ms or []:
        for _, t in ps:
            if t not in classes: return False
    return True
def injector_set(all_):
    out = []
    for i in all_:
        if i in classes and classes[i]['file'] not in pending and usable(injector_methods(i)):
            out.append((i, injector_methods(i)))
    return out
acts = injector_set(act_all)
frags = injector_set(frag_all)
# extra injectors that Hilt_ bases cast to, not in the lists
for rel, text in files.items():
    if os.path.basename(rel).startswith('Hilt_') and rel.endswith('.java'):
        ci = finfo(rel)
        for m in re.finditer(r'\(\(\s*(\w+)\s*\)\s*generatedComponent\(\)\)', text):
            fq = resolve(m.group(1), ci)
            kind = 'frag' if 'FragmentComponentManager' in text else 'act'
            lst = frags if kind == 'frag' else acts
            if fq in classes and all(fq != x for x, _ in lst) and fq not in ('app.common.ApplicationInjector',) and usable(injector_methods(fq)):
                if classes[fq]['kind'] == 'interface':
                    lst.append((fq, injector_methods(fq))); problems.append(f'injector not listed in BaseScreen/BaseDialogScreen: {fq} ({kind})')

def impl_methods(lst):
    out, seen = [], set()
    for iface, ms in lst:
        for ret, name, ps in ms or []:
            sig = (name, tuple(t for _, t in ps))
            if sig in seen: continue
            seen.add(sig)
            out.append(f"    @Override\n    public {ret} {name}({', '.join(f'{t} {n}' for n, t in ps)}) {{\n    }}\n")
    return '\n'.join(out)

act_base = 'extends app.common.BaseScreen ' if 'app/common/BaseScreen.java' not in pending and os.path.exists(os.path.join(src, 'app/common/BaseScreen.java')) else ''
frag_base = 'extends app.common.BaseDialogScreen ' if 'app/common/BaseDialogScreen.java' not in pending and os.path.exists(os.path.join(src, 'app/common/BaseDialogScreen.java')) else ''
act_ifaces = '' if act_base else ''.join(f',\n      {i}' for i, _ in acts)
frag_ifaces = '' if frag_base else ''.join(f',\n      {i}' for i, _ in frags)

# ---- emit
mods_sorted = sorted(modules.items(), key=lambda kv: kv[1])
L = []
L.append('''package com.lanlenia.android.common;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.common.BaseInjectedScreen;
import app.common.BaseSavedStateScreen;
import app.common.BaseSecondaryScreen;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.SetBuilder;
import dagger.hilt.android.ViewModelLifecycle;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The application's Hilt component, in the shape Dagger generates it: the singleton component
 * (SingletonCImpl), the activity-retained, activity, fragment and view model components below it,
 * each object built from the modules' provider methods (their Provide*Factory classes where they
 * have one) and the constructors, every module-provided object held once by the singleton component.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;
''')
for m, f in mods_sorted:
    L.append(f'    private {m} {f};\n')
L.append('''
    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public BaseInjectedScreen build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
''')
for m, f in mods_sorted:
    L.append(f'      if ({f} == null) {{\n        this.{f} = new {m}();\n      }}\n')
L.append('      return new SingletonCImpl(' + ', '.join(['applicationContextModule'] + [f for _, f in mods_sorted]) + ');\n    }\n  }\n')
tmpl = open(os.path.join(HERE, 'component-middle.java.txt')).read()
L.append(tmpl.replace('%FRAG_BASE%', frag_base).replace('%FRAG_IFACES%', frag_ifaces).replace('%FRAG_METHODS%', impl_methods(frags))
         .replace('%ACT_BASE%', act_base).replace('%ACT_IFACES%', act_ifaces).replace('%ACT_METHODS%', impl_methods(acts)))
# activity view model keys
keys = [f'{k[0]}.{k[1]}()' if k[0] else k[1] for _, k, _ in vm_code]
L.append('''    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(%d)
%s          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  private static final class ViewModelCImpl extends BaseSavedStateScreen {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

''' % (len(keys), ''.join(f'          .add({k})\n' for k in keys)))
for vm, k, args in vm_code:
    L.append(f'    private Provider<{vm}> {lc(vm.split(".")[-1])}Provider;\n\n')
L.append('''    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandle,
        final ViewModelLifecycle viewModelLifecycleParam) {
''')
for vm, k, args in vm_code:
    a = (',\n          ').join(args)
    L.append(f'      this.{lc(vm.split(".")[-1])}Provider = () -> new {vm}(\n          {a});\n' if args else
             f'      this.{lc(vm.split(".")[-1])}Provider = () -> new {vm}();\n')
L.append('''    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(%d)
%s          .build();
    }
  }
''' % (len(vm_code), ''.join(f'          .put({k[0] + "." + k[1] + "()" if k[0] else k[1]}, (Provider) {lc(vm.split(".")[-1])}Provider)\n' for vm, k, _ in vm_code)))
L.append(open(os.path.join(HERE, 'component-retained.java.txt')).read())
L.append('''
  private static final class SingletonCImpl extends BaseInjectedScreen {
    private final ApplicationContextModule applicationContextModule;

''')
for m, f in mods_sorted:
    L.append(f'    private final {m} {f};\n\n')
L.append('    private final SingletonCImpl singletonCImpl = this;\n\n')
for t in order:
    L.append(f'    private Provider<{t}> {singletons[t][0]};\n\n')
L.append('    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam' +
         ''.join(f',\n        {m} {f}Param' for m, f in mods_sorted) + ') {\n')
L.append('      this.applicationContextModule = applicationContextModuleParam;\n')
for m, f in mods_sorted:
    L.append(f'      this.{f} = {f}Param;\n')
L.append('''      initialize();
    }

    private Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    private void initialize() {
''')
for t in order:
    L.append(f'      this.{singletons[t][0]} = DoubleCheck.provider(\n          () -> {singletons[t][1]});\n')
L.append('''    }

    @Override
    public void inject(PizzaApplication pizzaApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }
  }
}
''')
open(out, 'w').write(''.join(L))
print(f'view models: {len(vm_code)}; activity injectors: {len(acts)}; fragment injectors: {len(frags)}; singletons: {len(order)}; modules: {len(modules)}')
if report:
    for p in problems: print('PROBLEM', p)
