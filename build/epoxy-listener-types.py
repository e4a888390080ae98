import re, sys
MERGED = sys.argv[1].split(',')
for path in sys.argv[2:]:
    s = open(path).read(); o = s
    cls = re.search(r'public (?:final )?class (\w+)', s).group(1)
    ftype = dict((n, t) for t, n in re.findall(r'^\s*(?:public|private|protected)\s+(?:final\s+)?([\w.<>, ?]+?)\s+(\w+)\s*(?:=[^;]*)?;', s, re.M))
    def rep(m):
        ptype, pname = m.group(2), m.group(3)
        if ptype not in MERGED:
            return m.group(0)
        body = s[m.end():m.end() + 700]
        body = body[:body.find('return this;')]
        if 'WrappedEpoxyModelClickListener' in body:
            t = 'OnModelClickListener'
        else:
            a = re.search(r'(?:this\.)?(\w+)\s*=\s*' + pname + r'\b', body)
            t = ftype.get(a.group(1)) if a else None
            if not t:
                print('??', path, pname); return m.group(0)
            t = re.sub(r'<.*', '', t)
        if t == 'WrappedEpoxyModelClickListener':
            t = 'OnModelClickListener'
        if t.startswith('OnModel'):
            t += '<' + cls + ', DataBindingEpoxyModel.DataBindingHolder>'
            imp = 'import com.airbnb.epoxy.' + re.sub(r'<.*', '', t) + ';'
        else:
            imp = None
        nonlocal_imps.append(imp)
        return m.group(1) + t + ' ' + pname + ')'
    nonlocal_imps = []
    s = re.sub(r'(public (?:final )?' + cls + r'\s+\w+\(\s*)([\w.]+) (\w+)\)', rep, s)
    for imp in set(i for i in nonlocal_imps if i):
        if imp not in s:
            s = s.replace('import com.airbnb.epoxy.EpoxyModel;', 'import com.airbnb.epoxy.EpoxyModel;\n' + imp, 1)
    for t in MERGED:
        if not re.search(r'\b' + t + r'\b', re.sub(r'^import .*$|//.*|/\*.*?\*/', '', s, flags=re.M | re.S)):
            s = re.sub(r'^import [\w.]+\.' + t + ';\n', '', s, flags=re.M)
    if s != o:
        open(path, 'w').write(s); print('fixed', path)
