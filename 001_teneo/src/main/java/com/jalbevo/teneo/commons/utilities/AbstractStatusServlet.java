/*
 * Builds the status endpoint on the properties servlet. A plain request gets only an HTTP status:
 * 200 when the subclass reports OK, otherwise 500. A verbose request lists build version, start
 * time, heap, Metaspace and Code Cache usage, summed GC counts and times, and the thread count,
 * followed by the subclass status. getStatusAndFillProps is called with null for the plain check
 * and with the filled property set for the verbose one, so implementations must accept null.
 * register mounts a concrete subclass at /status.
 */
package com.jalbevo.teneo.commons.utilities;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryUsage;
import java.lang.management.ThreadMXBean;
import java.time.Instant;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

/**
 * Status servlet: tells whether application is up and running, what version of what component, what
 * JVM metrics etc. The status itself and most of the verbose properties must be provided by the
 * concrete servlet implementation.
 */

public abstract class AbstractStatusServlet extends AbstractPropertiesServlet {

  private static final long serialVersionUID = 1L;

  public enum Status {
    OK, ERROR;
  }

  private static final String STATUS = "Status";
  private static final String VERSION = "Version";
  private static final String APPLICATION_START_TIME = "Application-Start-Time";
  /**
   * Captured once, when the class is initialised, and truncated to whole seconds: 1234567 ms
   * becomes 1234 s, so the ISO-8601 text carries no fraction.
   */
  private static final String APPLICATION_START_TIME_VALUE =
      Instant.ofEpochSecond(System.currentTimeMillis() / 1000L).toString();
  private static final String JVM_HEAP_INITIAL_SIZE = "JVM-Heap-Initial-Size";
  private static final String JVM_HEAP_USED = "JVM-Heap-Used";
  private static final String JVM_HEAP_COMMITTED_SIZE = "JVM-Heap-Committed-Size";
  private static final String JVM_HEAP_MAX_SIZE = "JVM-Heap-Max-Size";
  private static final String JVM_METASPACE_INITIAL_SIZE = "JVM-Metaspace-Initial-Size";
  private static final String JVM_METASPACE_USED = "JVM-Metaspace-Used";
  private static final String JVM_METASPACE_COMMITTED_SIZE = "JVM-Metaspace-Committed-Size";
  private static final String JVM_METASPACE_MAX_SIZE = "JVM-Metaspace-Max-Size";
  private static final String JVM_CODE_CACHE_INITIAL_SIZE = "JVM-Code-Cache-Initial-Size";
  private static final String JVM_CODE_CACHE_USED = "JVM-Code-Cache-Used";
  private static final String JVM_CODE_CACHE_COMMITTED_SIZE = "JVM-Code-Cache-Committed-Size";
  private static final String JVM_CODE_CACHE_MAX_SIZE = "JVM-Code-Cache-Max-Size";
  private static final String JVM_GC_COUNT = "JVM-GC-Count";
  private static final String JVM_GC_ACCUMULATED_TIME = "JVM-GC-Accumulated-Time";
  private static final String JVM_THREADS_CURRENT_COUNT = "JVM-Threads-Current-Count";

  /**
   * Overridable so a subclass can supply a different Version; used only for the build version
   * entry.
   */
  protected Version getVersion() {
    return Version.getInstance();
  }

  /**
   * targetProps is null for the non-verbose check; otherwise the subclass may add its own entries
   * before Status is stored.
   */
  protected abstract Status getStatusAndFillProps(final Properties targetProps);

  @Override
  protected void notVerboseResponse(final HttpServletResponse resp) {
    // Any result other than OK, including null, produces 500.
    resp.setStatus((getStatusAndFillProps(null) == Status.OK) ? HttpServletResponse.SC_OK : HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
  }

  @Override
  protected Properties getVerboseProperties() {
    Properties props = new Properties();
    MemoryUsage heapMem = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
    List<MemoryPoolMXBean> memPoolBeans = ManagementFactory.getMemoryPoolMXBeans();
    // Only a pool whose name equals "Metaspace", ignoring case, counts; if none exists, the four
    // Metaspace values become empty strings.
    MemoryUsage metaspaceMem = memPoolBeans.stream()
        .filter(pool -> "Metaspace".equalsIgnoreCase(pool.getName()))
        .findFirst()
        .map(MemoryPoolMXBean::getUsage)
        .orElse(null);
    // Same lookup for a pool named exactly "Code Cache"; without one, the Code Cache values are
    // empty strings.
    MemoryUsage codeCacheMem = memPoolBeans.stream()
        .filter(pool -> "Code Cache".equalsIgnoreCase(pool.getName()))
        .findFirst()
        .map(MemoryPoolMXBean::getUsage)
        .orElse(null);
    List<GarbageCollectorMXBean> gcBeans = ManagementFactory.getGarbageCollectorMXBeans();
    ThreadMXBean threadBean = ManagementFactory.getThreadMXBean();

    props.put(VERSION, getVersion().getBuildVersion());
    props.put(APPLICATION_START_TIME, APPLICATION_START_TIME_VALUE);
    props.put(JVM_HEAP_INITIAL_SIZE, getMemUsageValueAsString(heapMem, MemoryUsage::getInit));
    props.put(JVM_HEAP_USED, getMemUsageValueAsString(heapMem, MemoryUsage::getUsed));
    props.put(JVM_HEAP_COMMITTED_SIZE, getMemUsageValueAsString(heapMem, MemoryUsage::getCommitted));
    // MemoryUsage reports -1 for an undefined maximum, and that value is printed as-is.
    props.put(JVM_HEAP_MAX_SIZE, getMemUsageValueAsString(heapMem, MemoryUsage::getMax));
    props.put(JVM_METASPACE_INITIAL_SIZE, getMemUsageValueAsString(metaspaceMem, MemoryUsage::getInit));
    props.put(JVM_METASPACE_USED, getMemUsageValueAsString(metaspaceMem, MemoryUsage::getUsed));
    props.put(JVM_METASPACE_COMMITTED_SIZE, getMemUsageValueAsString(metaspaceMem, MemoryUsage::getCommitted));
    props.put(JVM_METASPACE_MAX_SIZE, getMemUsageValueAsString(metaspaceMem, MemoryUsage::getMax));
    props.put(JVM_CODE_CACHE_INITIAL_SIZE, getMemUsageValueAsString(codeCacheMem, MemoryUsage::getInit));
    props.put(JVM_CODE_CACHE_USED, getMemUsageValueAsString(codeCacheMem, MemoryUsage::getUsed));
    props.put(JVM_CODE_CACHE_COMMITTED_SIZE, getMemUsageValueAsString(codeCacheMem, MemoryUsage::getCommitted));
    props.put(JVM_CODE_CACHE_MAX_SIZE, getMemUsageValueAsString(codeCacheMem, MemoryUsage::getMax));
    // Totals across all collectors, so collectors with 10 and 2 collections give "12"; the time
    // sum below is in milliseconds.
    props.put(JVM_GC_COUNT, String.valueOf(gcBeans.stream().mapToLong(GarbageCollectorMXBean::getCollectionCount).sum()));
    props.put(JVM_GC_ACCUMULATED_TIME, String.valueOf(gcBeans.stream().mapToLong(GarbageCollectorMXBean::getCollectionTime).sum()));
    // Stored as an Integer rather than a String; the verbose output still prints it through
    // toString.
    props.put(JVM_THREADS_CURRENT_COUNT, threadBean.getThreadCount());
    // Put last so the subclass sees all JVM entries already in props; the enum prints as OK or
    // ERROR.
    props.put(STATUS, getStatusAndFillProps(props));
    return props;
  }

  private static String getMemUsageValueAsString(final MemoryUsage memUsage,
      final Function<MemoryUsage, Long> propertyGetter) {
    // A missing pool yields "" rather than the text "null".
    return memUsage != null ? String.valueOf(propertyGetter.apply(memUsage)) : "";
  }

  protected final static void register(final ServletContext servletContext,
      final Class<? extends AbstractStatusServlet> statusServletClass) {
    // Uses the servlet name "Status"; addServlet returns null for a name already registered, so
    // call this once per context.
    servletContext.addServlet(STATUS, statusServletClass).addMapping("/status");
  }
}
