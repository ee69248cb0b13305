// Stand-in for easy_at com.iyao.eastat.span.DataBindingSpan (not served by any registry here).
package com.iyao.eastat.span

/** Marks an object set as a span over text that stands for it (e.g. an "@name" mention). */
interface DataBindingSpan
