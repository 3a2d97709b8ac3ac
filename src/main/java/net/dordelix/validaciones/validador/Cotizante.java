/*
 * Runs configured validation rules against a contributor detail line and its planilla header. Each
 * rule's class and method are found by name and invoked reflectively with this instance as the
 * only argument, so rules read the lines, totals and flags through the getters. The text entry
 * point parses header and line by their two-character record type and passes both objects on. The
 * list entry points first compute planilla totals, A and C correction totals and their comparison
 * flags, then run the same line validation. Header and line, the current rule and the error list
 * live in fields, so calls on one instance must not overlap.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.validador.conexion.Conexion;

import java.sql.Connection;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.dordelix.pila.nucleo.utils.DateAndTimeUtils;
import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo11;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.estructura.LineaRegistroTipo3;
import net.dordelix.validaciones.estructura.LineaRegistroTipo31;
import net.dordelix.validaciones.estructura.LineaRegistroTipo36;
import net.dordelix.validaciones.estructura.LineaRegistroTipo39;
import net.dordelix.validaciones.estructura.LineaRegistroTipo5;
import net.dordelix.validaciones.estructura.LineaRegistroTipo6;
import net.dordelix.validaciones.estructura.LineaRegistroTipo7;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.FinalidadPlanilla;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.to.TotalesTO;
import net.dordelix.validaciones.to.ValidacionTO;

import org.apache.commons.beanutils.MethodUtils;

/**
 * Holds the header and the current detail line while the configured validation methods run against
 * it by reflection. It also exposes the per-planilla totals and novedad flags through getters,
 * which is how those methods read them. Day and IBC totals and the novedad and A/C comparison
 * flags are cleared before each calculation, so a reused instance does not start from the
 * previous planilla's values.
 */
public class Cotizante extends Validador {

    // Atributos
    private boolean tieneValidaciones = true;
    /**
     * Header of the planilla being validated. validar and validarEncabezado store it before any
     * rule runs; obtenerLlave, obtenerDetalle and the rules read it from here.
     */
    private LineaRegistroTipo1 lineaTipoRegistro1;
    /**
     * Detail line in context. The text entry point sets it to an empty line first, so parse and
     * configuration errors still have a line to attach to; the object overloads replace it with
     * the line passed in.
     */
    private LineaRegistroTipo2 lineaTipoRegistro2;
    /**
     * Lines of the whole planilla, exposed to rules through getListaRegistro2. The totals
     * calculation replaces it only when it receives a non-empty list, so an empty or null list
     * leaves the previous planilla's lines here.
     */
    private List<LineaRegistroTipo2> listaRegistro2;
    /**
     * Running sums of the lines whose correction mark is 'A'. For planilla type "N" they are
     * rebuilt from the list on every totals calculation; for any other type they are the caller's
     * objects, or null when the three-argument overload is used.
     */
    private LineaRegistroTipo2 totalesLineasA;
    /**
     * Same as the A totals, built from the lines marked 'C'. For type "N" the tipo cotizante,
     * tariffs and UPC value held here come from the last 'C' line in list order.
     */
    private LineaRegistroTipo2 totalesLineasC;
    /**
     * Day totals over the accumulated lines: every line for planilla types other than "N", only
     * the 'C' lines for type "N". With no lines they hold the context line's own days.
     */
    private int totalDiasEps;
    private int totalDiasAfp;
    private int totalDiasArl;
    private int totalDiasCcf;
    private long totalIbcEps;
    private long totalIbcAfp;
    /**
     * Part of the AFP IBC total: a line's IBC counts here when its AFP rate is in the configured
     * full-rate list or when the line has no SLN novedad.
     */
    private long totalIbcAfpParaFSP;
    private long totalIbcArl;
    private long totalIbcCcf;
    private long totalIbcOtrosParafiscales;
    /**
     * Each ingreso and retiro flag is true when at least one accumulated line has that novedad,
     * or, with no lines, when the context line has it.
     */
    private boolean isIng;
    private boolean isRet;
    private boolean isIngX;
    private boolean isRetX;
    private boolean isIngP;
    private boolean isRetP;
    private boolean isIngR;
    private boolean isRetR;
    private boolean isIngC;
    private boolean isRetC;
    /**
     * Set for type "N" when the A and C totals differ in any of eight novedades: retiro, VSP, VST,
     * SLN, LMA, VAC, IRL or IGE.
     */
    private boolean diferenciasNovedadesAC;
    /**
     * Set for type "N" when the sum of all contributions and IBCs in the A totals differs from the
     * same sum in the C totals.
     */
    private boolean diferenciasAporteAC;
    private boolean correccionSoloRiesgos;
    private boolean omisionPago;
    /**
     * Each realizaAporta flag is set for type "N" when IBC plus contribution for that subsystem
     * differs between the A and C totals. The getters and setters spell the name with "Aporte".
     */
    private boolean realizaAportaAFP;
    private boolean realizaAportaEPS;
    private boolean realizaAportaCCF;
    private boolean realizaAportaARL;

    /**
     * Starts with empty error lists and an empty planilla list; the error list fields come from
     * Validador. Until a list overload runs, the day and IBC totals are zero, the flags false and
     * the A/C totals null.
     */
    public Cotizante() {
        listaErrores = new ArrayList<>();
        listaErroresEncabezado = new ArrayList<>();
        listaRegistro2 = new ArrayList<>();
    }

    public Cotizante(Connection conexion) {
        listaErrores = new ArrayList<>();
        listaErroresEncabezado = new ArrayList<>();
        listaRegistro2 = new ArrayList<>();
    }

    /**
     * Este metodo es el encargado de instanciar los objetos de tipoRegistro1 y 2 a partir de las trazas que leen del
     * archivo.
     * Este metodo es usado solo para procesar disparando cada validacion con cada fila que lee
     * @param pLinea   Traza que contiene los datos de la planilla
     * @param pEncabezado   traza que contiene la información del encabezado de la planilla
     * @param pRegistroAportante    entidad que contiene la información del aportante
     */
    public void validar(String pLinea, String pEncabezado, RegistroAportante pRegistroAportante) {
        // Both stay null until the record type lookups succeed; each failure path returns before
        // they are used.
        LineaRegistroTipo2 lineaRegTipo2 = null;
        LineaRegistroTipo1 lineaRegTipo1 = null;
        // Cada llamada empieza con una lista de errores nueva y, mientras no se lea el detalle, con
        // una línea vacía que recibe los errores de la lectura.
        this.listaErrores = new ArrayList<>();
        this.lineaTipoRegistro2 = new LineaRegistroTipo2();
        try {
            // A null map means the configuration was never loaded; only
            // CONFIGURACION_NO_INICIALIZADA is recorded and nothing is parsed.
            if (ConfiguracionesHelper.getMapaTiposRegistro() != null) {
                // The first two characters of each string select the record type, so both strings
                // need at least two characters. A shorter string throws, and the catch below
                // prints the exception and records a processing error.
                TipoRegistro tipoRegistroUno = ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(pEncabezado.substring(0, 2)));
                TipoRegistro tipoRegistroDos = ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(pLinea.substring(0, 2)));
                // An unknown header type records REGISTRO_TIPO_1_INVALIDO on the empty line and
                // stops, so the detail line is never parsed. An unknown detail type stops the same
                // way with REGISTRO_TIPO_2_INVALIDO.
                if (tipoRegistroUno != null) {
                    // The cast expects the type registered for that code to build a
                    // LineaRegistroTipo1; any other class throws ClassCastException, which the
                    // catch below records.
                    lineaRegTipo1 = (LineaRegistroTipo1) tipoRegistroUno.getLinea(pEncabezado);
                } else {
                    registrarErrores(CodigoError.REGISTRO_TIPO_1_INVALIDO, "", lineaTipoRegistro2);
                    return;
                }
                if (tipoRegistroDos != null) {
                    lineaRegTipo2 = (LineaRegistroTipo2) tipoRegistroDos.getLinea(pLinea);
                } else {
                    registrarErrores(CodigoError.REGISTRO_TIPO_2_INVALIDO, "", lineaTipoRegistro2);
                    return;
                }
                // The aportante is attached before validating because the next step records
                // ERROR_OBTENIENDO_PREREGISTRO when the header has none.
                lineaRegTipo1.setRegistroAportante(pRegistroAportante);
                // This path computes no totals, so the totals, A/C objects and flags the rules
                // read are those left by the last list call on this instance, or zeros, false and
                // null for a new instance.
                validar(lineaRegTipo2, lineaRegTipo1);
            } else {
                registrarErrores(CodigoError.CONFIGURACION_NO_INICIALIZADA, "", lineaTipoRegistro2);
            }
        } catch (Exception e) {
            // Failures here are printed and recorded as a processing error.
            registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e + "", "2-5", "", lineaTipoRegistro2);
            e.printStackTrace();
        }
    }

    /**
     * Este método es el encargado de ejecutar las validaciones de la planilla
     * Este método esta diseñado para disparar las validaciones una sola vez por planilla.
     * Se sobrecarga el método para validar por planilla (un solo acceso) o por fila
     * En este método se calculan todos los totales por planilla.
     * @param pListLineaRegistro2   lista con todas las líneas de la planilla
     * @param pLineaRegistroTipo1   objeto tipo registro 1 que contiene los datos de encabezado de la planilla
     * @param pLineaRegistroTipo2   objeto tipo registro 2 que recibe el contexto de la validacion
     */
    public void validar(List<LineaRegistroTipo2> pListLineaRegistro2, LineaRegistroTipo1 pLineaRegistroTipo1, LineaRegistroTipo2 pLineaRegistroTipo2) {
        // Passes null A/C totals. For type "N" this changes nothing, since the totals are rebuilt
        // from the list; for other types the A/C totals the rules see become null.
        validar(pListLineaRegistro2, pLineaRegistroTipo1, pLineaRegistroTipo2, null, null);
    }

    /**
     * Este método es el encargado de ejecutar las validaciones de la planilla
     * Este método esta diseñado para disparar las validaciones una sola vez por planilla.
     * Se sobrecarga el método para validar por planilla (un solo acceso) o por fila
     * En este método se calculan todos los totales por planilla.
     * @param pListLineaRegistro2   lista con todas las líneas de la planilla
     * @param pLineaRegistroTipo1   objeto tipo registro 1 que contiene los datos de encabezado de la planilla
     * @param pLineaRegistroTipo2   objeto tipo registro 2 que recibe el contexto de la validacion
     * @param pTotalesLineaA        objeto tipo registro 2 que tiene los totales de las líneas con correccion A
     * @param pTotalesLineaC        objeto tipo registro 2 que tiene los totales de las líneas con correccion C
     */
    public void validar(List<LineaRegistroTipo2> pListLineaRegistro2, LineaRegistroTipo1 pLineaRegistroTipo1, LineaRegistroTipo2 pLineaRegistroTipo2, LineaRegistroTipo2 pTotalesLineaA, LineaRegistroTipo2 pTotalesLineaC) {
        try {
            // The context line takes the header's file type before the totals and the rules run,
            // so both objects report the same file type.
            pLineaRegistroTipo2.setTipoArchivo(pLineaRegistroTipo1.getTipoArchivo());
            // Order matters: the totals fill the fields that the rules read through the getters,
            // so they must be ready before validar runs the rules.
            calcularTotalesPlanilla(pListLineaRegistro2, pLineaRegistroTipo1, pLineaRegistroTipo2, pTotalesLineaA, pTotalesLineaC);
            validar(pLineaRegistroTipo2, pLineaRegistroTipo1);
        } catch (Exception e) {
            // If the totals step throws, the rules do not run, no error is recorded here, and
            // getListaErrores still returns the list from the previous call.
            e.printStackTrace();
        }
    }

    /**
     * Este método es el encargado de ejecutar las validaciones de la planilla
     * Este método esta diseñado para disparar las validaciones una sola vez por planilla.
     * Se sobrecarga el método para validar por planilla (un solo acceso) o por fila
     * En este método no se calculan los totales de la planilla.
     * @param pLineaRegistroTipo2  objeto tipo registro 2 que recibe el contexto de la validacion
     * @param pLineaRegistroTipo1  objeto tipo registro 1 que contiene los datos de encabezado de la planilla
     */
    public void validar(LineaRegistroTipo2 pLineaRegistroTipo2, LineaRegistroTipo1 pLineaRegistroTipo1) {
        // Selects the rule list; it stays empty if obtenerLlave fails.
        String llave = "";
        LinkedList<ValidacionTO> lstValidacion = null;
        Date fechaActual = new Date();
        ConcurrentHashMap<String, LinkedList<ValidacionTO>> mapaValidaciones = null;
        try {
            // Header and line go into fields before the key is built, since obtenerLlave and every
            // rule read them from this instance, not from arguments.
            this.lineaTipoRegistro1 = pLineaRegistroTipo1;
            this.lineaTipoRegistro2 = pLineaRegistroTipo2;
            // A new list per call means the errors of one line must be taken with getListaErrores
            // before the next line is validated.
            this.listaErrores = new ArrayList<>();
            llave = obtenerLlave();
            // A missing aportante is recorded but does not stop the rules from running.
            if (pLineaRegistroTipo1.getRegistroAportante() == null) {
                registrarErrores(CodigoError.ERROR_OBTENIENDO_PREREGISTRO, "1-6", "", lineaTipoRegistro1, "");
            }
            mapaValidaciones = ConfiguracionesHelper.getMapaValidaciones();
            // An unknown key and a null map both fall to the else branch; a key mapped to an empty
            // list runs nothing and records nothing.
            if (mapaValidaciones != null && mapaValidaciones.get(llave) != null) {
                lstValidacion = mapaValidaciones.get(llave);
                if (lstValidacion != null && lstValidacion.size() > 0) {
                    // Rules run in list order, each on a fresh instance of its class.
                    for (ValidacionTO lValidacion : lstValidacion) {
                        Class<?> clase = null;
                        try {
                            // The current rule is stored before the call so the rule can read its
                            // own configuration through getValidacionTO.
                            validacionTO = lValidacion;
                            clase = Class.forName(validacionTO.getClase());
                            // newInstance needs a public no-argument constructor. Its own
                            // exceptions, like any thrown inside the invoked rule, are not caught
                            // per rule: they reach the outer catch, which records one processing
                            // error and skips all remaining rules.
                            Object object = clase.newInstance();
                            LocalDate fechaInicioAplicacion = DateAndTimeUtils.convertDate2LocalDate(validacionTO.getFechaAplicacion());
                            LocalDate fechaFinAplicacion = DateAndTimeUtils.convertDate2LocalDate(validacionTO.getFechaFinAplicacion());
                            // Both bounds are inclusive and each one is optional: with bounds
                            // 2017-01-01 and 2017-12-31, a period of 2017-01-01 runs.
                            LocalDate fechaPeriodo = DateAndTimeUtils.convertDate2LocalDate(this.lineaTipoRegistro1.getFechaPeriodoPension());
                            // Preguntar si la validacion se debe ejecutar en el rango de la fecha
                            boolean isAplicacion = (fechaInicioAplicacion == null || !fechaPeriodo.isBefore(fechaInicioAplicacion)) && (fechaFinAplicacion == null || !fechaPeriodo.isAfter(fechaFinAplicacion));
                            // A rule outside its date range is skipped without any error, and the
                            // loop goes on to the next one.
                            if (isAplicacion) {
                                // MethodUtils looks up a public method with that name whose
                                // parameter accepts this Cotizante and calls it; the rule reports
                                // by adding errors to this instance.
                                MethodUtils.invokeMethod(object, validacionTO.getMetodo(), this);
                                // For a blocking rule, validation stops once listaErrores holds an
                                // error carrying its idValidacion. Example: with rule R1 blocking
                                // and R2 after it, if R1 adds an error with id R1, R2 never runs;
                                // errors from earlier rules with other ids do not stop it.
                                if (validacionTO.isBloquea()) {
                                    for (ErrorTO error : listaErrores) {
                                        if (error.getIdValidacion().equals(validacionTO.getIdValidacion())) {
                                            return;
                                        }
                                    }
                                }
                            }
                        } catch (ClassNotFoundException e) {
                            // manejo de errores para classforname
                            registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getStackTrace()[0] + "", "2-5", "", lineaTipoRegistro2);
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            // manejo de errores para methodinvoke
                            registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getStackTrace()[0] + "", "2-5", "", lineaTipoRegistro2);
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                //Error.- No existen validaciones  para la combinación de tipo de cotizante y tipo de planilla seleccionada
                if (!lineaTipoRegistro1.getTipoPlanilla().equals("M"))
                    registrarErrores(CodigoError.CONFIGURACION_NO_INICIALIZADA, "2-5", "", lineaTipoRegistro2, "");
            }
        } catch (Exception e) {
            // For an exception thrown inside a rule, MethodUtils delivers an
            // InvocationTargetException whose cause is the rule's own exception, so the cause is
            // what gets recorded; when an exception has no cause the detail reads "null".
            registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getCause() + "", "2-5", "", lineaTipoRegistro2, "");
            e.printStackTrace();
        }
    }

    /**
     * Este método es el encargado de ejecutar las validaciones de la planilla para el encabezado usado por PILA
     * @param pLineaRegistroTipo1  objeto tipo registro 1 que contiene los datos de encabezado de la planilla
     */
    public void validarEncabezado(LineaRegistroTipo1 pLineaRegistroTipo1) {
        LinkedList<ValidacionTO> lstValidacion = null;
        // Header rules are dated against the current clock, not against the planilla period as
        // detail rules are.
        Date fechaActual = new Date();
        try {
            this.lineaTipoRegistro1 = pLineaRegistroTipo1;
            // Only listaErrores is reset here. listaErroresEncabezado, where header rules and this
            // method's own errors go, keeps growing across calls until the caller replaces it with
            // setListaErroresEncabezado.
            this.listaErrores = new ArrayList<>();
            // Header rules are keyed by file type code alone; a header with no file type uses the
            // "all" list.
            String key = lineaTipoRegistro1.getTipoArchivo() != null ? lineaTipoRegistro1.getTipoArchivo().getCodigo() : "all";
            lstValidacion = ConfiguracionesHelper.getMapaValidacionesEncabezado().get(key);
            // An unknown key or an empty list runs nothing and, unlike the detail validation,
            // records no error.
            if (lstValidacion != null && lstValidacion.size() > 0) {
                for (ValidacionTO lValidacion : lstValidacion) {
                    Class<?> clase = null;
                    try {
                        validacionTO = lValidacion;
                        clase = Class.forName(validacionTO.getClase());
                        Object object = clase.newInstance();
                        // Only the start date is checked, and strictly: a rule whose start instant
                        // is not yet before now is skipped. The end date is not consulted here.
                        if (validacionTO.getFechaAplicacion() == null || validacionTO.getFechaAplicacion().before(fechaActual)) {
                            MethodUtils.invokeMethod(object, validacionTO.getMetodo(), this);
                            // Blocking is checked against listaErroresEncabezado, so a header rule
                            // must report there for its block to take effect.
                            if (validacionTO.isBloquea()) {
                                for (ErrorTO error : listaErroresEncabezado) {
                                    if (error.getIdValidacion().equals(validacionTO.getIdValidacion())) {
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (ClassNotFoundException e) {
                        // manejo de errores para classforname
                        registrarErroresEncabezado(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getStackTrace()[0] + "", "", "", lineaTipoRegistro1);
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        // manejo de errores para methodinvoke
                        registrarErroresEncabezado(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getStackTrace()[0] + "", "", "", lineaTipoRegistro1);
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception, including one thrown inside a rule, ends the loop; the detail
            // is the top stack frame, not the cause as in the detail validation.
            registrarErroresEncabezado(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getStackTrace()[0] + "", "", "", lineaTipoRegistro1);
            e.printStackTrace();
        }
    }

    /**
     * Este método es el encargado de generar la llave para buscar las validaciones que se deben disparar
     * @return
     */
    public String obtenerLlave() {
        // Built as the line's tipo cotizante followed by a suffix taken from the header.
        String llave = "";
        try {
            String tipoPlanilla = "";
            // With a file type, the suffix is its code, and the planilla type goes in front of it
            // for type "N" files other than ESAP and MEN, or whenever validarPorPlanilla is true.
            // If a file type's code were "P", tipo cotizante 1 on planilla "N" would give "1NP",
            // while planilla "E" with validarPorPlanilla false would give "1P".
            if (this.lineaTipoRegistro1.getTipoArchivo() != null) {
                tipoPlanilla = this.lineaTipoRegistro1.getTipoArchivo().getCodigo();
                if ((this.lineaTipoRegistro1.getTipoPlanilla().equals("N") && this.lineaTipoRegistro1.getTipoArchivo() != TipoArchivo.ESAP && this.lineaTipoRegistro1.getTipoArchivo() != TipoArchivo.MEN) || this.lineaTipoRegistro1.validarPorPlanilla()) {
                    tipoPlanilla = this.lineaTipoRegistro1.getTipoPlanilla() + this.lineaTipoRegistro1.getTipoArchivo().getCodigo();
                }
            } else if (this.lineaTipoRegistro1.validarPorPlanilla()) {
                tipoPlanilla += this.lineaTipoRegistro1.getTipoPlanilla();
            }
            llave = this.lineaTipoRegistro2.getTipoCotizante() + tipoPlanilla;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return llave;
    }

    /**
     * Este método es el encargado de remover un errore de la lista de errores del archivo.
     * Este método es útil para cuando una validación específica se debe descartar para la valoración de otras validaciones
     * @param pCodError
     */
    public void removerError(CodigoError pCodError) {
        // Only the first error with that code is removed; a second one with the same code stays.
        // The break right after remove also keeps the for-each loop from advancing over the
        // changed list, which would throw ConcurrentModificationException.
        try {
            for (ErrorTO error : listaErrores) {
                if (error.getError().equals(pCodError)) {
                    listaErrores.remove(error);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Construye un texto con los datos del cotizante, sus novedades y los datos del aportante
     * para el detalle de los errores.
     * @return
     */
    public String obtenerDetalle() {
        // Builds a comma-separated summary of the line and its aportante for error details.
        String detalleErr = "";
        String lLinea = lineaTipoRegistro2.toString();
        // Tipo and subtipo are read as two characters at fixed offsets 25 and 27 of the line's
        // text form; a text shorter than 29 characters throws StringIndexOutOfBoundsException,
        // which this method does not catch.
        detalleErr = "Tipo Cotizante: " + lLinea.substring(25, 27);
        detalleErr += ", Subtipo Cotizante: " + lLinea.substring(27, 29);
        detalleErr += ", Extranjero no obl: " + lineaTipoRegistro2.isExtranjeroNoObligadoCotizar();
        detalleErr += ", Colombiano res ext:" + lineaTipoRegistro2.isColombianoResideExterior();
        // Only the novedades that are set appear, each followed by true; absent ones are left out
        // rather than printed as false.
        if (lineaTipoRegistro2.isIng()) {
            detalleErr += ", Novedad Ing: " + lineaTipoRegistro2.isIng();
        }
        if (lineaTipoRegistro2.isRet()) {
            detalleErr += ", Novedad Ret: " + lineaTipoRegistro2.isRet();
        }
        if (lineaTipoRegistro2.isTde()) {
            detalleErr += ", Novedad Tde: " + lineaTipoRegistro2.isTde();
        }
        if (lineaTipoRegistro2.isTae()) {
            detalleErr += ", Novedad Tae: " + lineaTipoRegistro2.isTae();
        }
        if (lineaTipoRegistro2.isTdp()) {
            detalleErr += ", Novedad Tdp: " + lineaTipoRegistro2.isTdp();
        }
        if (lineaTipoRegistro2.isTap()) {
            detalleErr += ", Novedad Tap: " + lineaTipoRegistro2.isTap();
        }
        if (lineaTipoRegistro2.isVsp()) {
            detalleErr += ", Novedad Vsp: " + lineaTipoRegistro2.isVsp();
        }
        // A blank correction mark is left out; any other character, such as 'A' or 'C', is
        // printed.
        if (lineaTipoRegistro2.getCorrecciones() != ' ') {
            detalleErr += ", Correcciones: " + lineaTipoRegistro2.getCorrecciones();
        }
        if (lineaTipoRegistro2.isVst()) {
            detalleErr += ", Novedad Vst: " + lineaTipoRegistro2.isVst();
        }
        if (lineaTipoRegistro2.isSLN()) {
            detalleErr += ", Novedad Sln: " + lineaTipoRegistro2.isSLN();
        }
        if (lineaTipoRegistro2.isIge()) {
            detalleErr += ", Novedad Ige: " + lineaTipoRegistro2.isIge();
        }
        if (lineaTipoRegistro2.isLma()) {
            detalleErr += ", Novedad Lma: " + lineaTipoRegistro2.isLma();
        }
        if (lineaTipoRegistro2.isVac()) {
            detalleErr += ", Novedad Vac: " + lineaTipoRegistro2.isVac();
        }
        if (lineaTipoRegistro2.isAvp()) {
            detalleErr += ", Novedad Avp: " + lineaTipoRegistro2.isAvp();
        }
        if (lineaTipoRegistro2.isVct()) {
            detalleErr += ", Novedad Vct: " + lineaTipoRegistro2.isVct();
        }
        // The aportante fields need an aportante on the header; when it is null these calls throw
        // NullPointerException.
        detalleErr += ", Tipo Aportante: " + this.lineaTipoRegistro1.getTipoAportante();
        detalleErr += ", Clase Aportante: " + this.lineaTipoRegistro1.getRegistroAportante().getClase();
        detalleErr += ", Tipo Planilla: " + this.lineaTipoRegistro1.getTipoPlanilla();
        detalleErr += ", Naturaleza: " + this.lineaTipoRegistro1.getRegistroAportante().getTipoEntidad();

        return detalleErr;
    }

    // Getters y Setters
    public boolean isTieneValidaciones() {
        return tieneValidaciones;
    }

    public void setTieneValidaciones(boolean tieneValidaciones) {
        this.tieneValidaciones = tieneValidaciones;
    }

    /**
     * Returns the list itself. Each validar call assigns a new list, so a reference taken before a
     * call does not see that call's errors.
     */
    @Override
    public List<ErrorTO> getListaErrores() {
        return this.listaErrores;
    }

    @Override
    public void setListaErrores(List<ErrorTO> listaErrores) {
        this.listaErrores = listaErrores;
    }

    public LineaRegistroTipo1 getLineaTipoRegistro1() {
        return lineaTipoRegistro1;
    }

    public void setLineaTipoRegistro1(LineaRegistroTipo1 lineaTipoRegistro1) {
        this.lineaTipoRegistro1 = lineaTipoRegistro1;

    }

    public LineaRegistroTipo2 getLineaTipoRegistro2() {
        return this.lineaTipoRegistro2;
    }

    public void setLineaTipoRegistro2(LineaRegistroTipo2 lineaTipoRegistro2) {
        this.lineaTipoRegistro2 = lineaTipoRegistro2;
    }

    /**
     * Rules call this to learn which configured rule is running; validar and validarEncabezado set
     * it before each invocation.
     */
    public ValidacionTO getValidacionTO() {
        return validacionTO;
    }

    public void setValidacionTO(ValidacionTO validacionTO) {
        this.validacionTO = validacionTO;
    }

    /**
     * Set by the totals calculation only when it receives lines.
     */
    public List<LineaRegistroTipo2> getListaRegistro2() {
        return listaRegistro2;
    }

    public void setListaRegistro2(List<LineaRegistroTipo2> listaRegistro2) {
        this.listaRegistro2 = listaRegistro2;
    }

    @Override
    public List<ErrorTO> getListaErroresEncabezado() {
        // Unlike listaErrores, this list is not replaced by validarEncabezado, so it holds header
        // errors from every call since it was last set.
        return listaErroresEncabezado;
    }

    @Override
    public void setListaErroresEncabezado(List<ErrorTO> listaErroresEncabezado) {
        this.listaErroresEncabezado = listaErroresEncabezado;
    }

    /**
     * Null for planillas other than "N" validated through the three-argument overload.
     */
    public LineaRegistroTipo2 getTotalesLineasA() {
        return totalesLineasA;
    }

    public void setTotalesLineasA(LineaRegistroTipo2 totalesLineasA) {
        this.totalesLineasA = totalesLineasA;
    }

    public LineaRegistroTipo2 getTotalesLineasC() {
        return totalesLineasC;
    }

    public void setTotalesLineasC(LineaRegistroTipo2 totalesLineasC) {
        this.totalesLineasC = totalesLineasC;
    }

    public int getTotalDiasEps() {
        return totalDiasEps;
    }

    public void setTotalDiasEps(int totalDiasEps) {
        this.totalDiasEps = totalDiasEps;
    }

    public int getTotalDiasAfp() {
        return totalDiasAfp;
    }

    public void setTotalDiasAfp(int totalDiasAfp) {
        this.totalDiasAfp = totalDiasAfp;
    }

    public int getTotalDiasArl() {
        return totalDiasArl;
    }

    public void setTotalDiasArl(int totalDiasArl) {
        this.totalDiasArl = totalDiasArl;
    }

    public int getTotalDiasCcf() {
        return totalDiasCcf;
    }

    public void setTotalDiasCcf(int totalDiasCcf) {
        this.totalDiasCcf = totalDiasCcf;
    }

    public long getTotalIbcEps() {
        return totalIbcEps;
    }

    public void setTotalIbcEps(long totalIbcEps) {
        this.totalIbcEps = totalIbcEps;
    }

    public long getTotalIbcAfp() {
        return totalIbcAfp;
    }

    public void setTotalIbcAfp(long totalIbcAfp) {
        this.totalIbcAfp = totalIbcAfp;
    }

    /**
     * The subset of the AFP IBC total that passed the full-rate-or-no-SLN test in the totals
     * calculation.
     */
    public long getTotalIbcAfpParaFSP() {
        return totalIbcAfpParaFSP;
    }

    public void setTotalIbcAfpParaFSP(long totalIbcAfpParaFSP) {
        this.totalIbcAfpParaFSP = totalIbcAfpParaFSP;
    }

    public long getTotalIbcArl() {
        return totalIbcArl;
    }

    public void setTotalIbcArl(long totalIbcArl) {
        this.totalIbcArl = totalIbcArl;
    }

    public long getTotalIbcCcf() {
        return totalIbcCcf;
    }

    public void setTotalIbcCcf(long totalIbcCcf) {
        this.totalIbcCcf = totalIbcCcf;
    }

    public long getTotalIbcOtrosParafiscales() {
        return totalIbcOtrosParafiscales;
    }

    public void setTotalIbcOtrosParafiscales(long totalIbcOtrosParafiscales) {
        this.totalIbcOtrosParafiscales = totalIbcOtrosParafiscales;
    }

    /**
     * isIng and isRet reflect the planilla totals, not only the context line; the line's own
     * novedades are read from getLineaTipoRegistro2.
     */
    public boolean isIng() {
        return isIng;
    }

    public void setIng(boolean isIng) {
        this.isIng = isIng;
    }

    public boolean isRet() {
        return isRet;
    }

    public void setRet(boolean isRet) {
        this.isRet = isRet;
    }

    public boolean isIngP() {
        return isIngP;
    }

    public void setIngP(boolean isIngP) {
        this.isIngP = isIngP;
    }

    public boolean isRetP() {
        return isRetP;
    }

    public void setRetP(boolean isRetP) {
        this.isRetP = isRetP;
    }

    public boolean isIngR() {
        return isIngR;
    }

    public void setIngR(boolean isIngR) {
        this.isIngR = isIngR;
    }

    public boolean isRetR() {
        return isRetR;
    }

    public void setRetR(boolean isRetR) {
        this.isRetR = isRetR;
    }

    public boolean isIngC() {
        return isIngC;
    }

    public void setIngC(boolean isIngC) {
        this.isIngC = isIngC;
    }

    public boolean isRetC() {
        return isRetC;
    }

    public void setRetC(boolean isRetC) {
        this.isRetC = isRetC;
    }

    public boolean isIngX() {
        return isIngX;
    }

    public void setIngX(boolean isIngX) {
        this.isIngX = isIngX;
    }

    public boolean isRetX() {
        return isRetX;
    }

    public void setRetX(boolean isRetX) {
        this.isRetX = isRetX;
    }

    public boolean isDiferenciasNovedadesAC() {
        return diferenciasNovedadesAC;
    }

    public void setDiferenciasNovedadesAC(boolean diferenciasNovedadesAC) {
        this.diferenciasNovedadesAC = diferenciasNovedadesAC;
    }

    public boolean isDiferenciasAporteAC() {
        return diferenciasAporteAC;
    }

    public void setDiferenciasAporteAC(boolean diferenciasAporteAC) {
        this.diferenciasAporteAC = diferenciasAporteAC;
    }

    /**
     * Set only for type "N" planillas, by the A/C comparison.
     */
    public boolean isCorreccionSoloRiesgos() {
        return correccionSoloRiesgos;
    }

    public void setCorreccionSoloRiesgos(boolean correccionSoloRiesgos) {
        this.correccionSoloRiesgos = correccionSoloRiesgos;
    }

    /**
     * True only for type "N" when the header has its omission flag and its finalidad is
     * CORRECCION_BENEFICIO_UGPP.
     */
    public boolean isOmisionPago() {
        return omisionPago;
    }

    public void setOmisionPago(boolean omisionPago) {
        this.omisionPago = omisionPago;
    }

    public boolean isRealizaAporteAFP() {
        return realizaAportaAFP;
    }

    public void setRealizaAporteAFP(boolean realizaAportaAFP) {
        this.realizaAportaAFP = realizaAportaAFP;
    }

    public boolean isRealizaAporteEPS() {
        return realizaAportaEPS;
    }

    public void setRealizaAporteEPS(boolean realizaAportaEPS) {
        this.realizaAportaEPS = realizaAportaEPS;
    }

    public boolean isRealizaAporteCCF() {
        return realizaAportaCCF;
    }

    public void setRealizaAporteCCF(boolean realizaAportaCCF) {
        this.realizaAportaCCF = realizaAportaCCF;
    }

    public boolean isRealizaAporteARL() {
        return realizaAportaARL;
    }

    public void setRealizaAporteARL(boolean realizaAportaARL) {
        this.realizaAportaARL = realizaAportaARL;
    }

    /**
     * Sample run: loads the configuration, validates a two-line planilla, validates the header,
     * then runs the totals checks, printing every error found.
     */
    public static void main(String[] arg) {
        Connection conexion = Conexion.getConexion();
        Map<String, String> properties = new HashMap<>();
        // Database settings come from the environment, with local defaults when a variable is
        // unset.
        String url = System.getenv().getOrDefault("INTERSSI_DB_URL", "jdbc:postgresql://localhost:5432/interssi");
        properties.put("url", url);
        properties.put("user", System.getenv().getOrDefault("INTERSSI_DB_USER", "postgres"));
        properties.put("password", System.getenv().getOrDefault("INTERSSI_DB_PASSWORD", "postgres"));
        // llenarConfiguraciones fills the maps returned by ConfiguracionesHelper's static getters;
        // every validation below depends on them being loaded first.
        ConfiguracionesHelper helper = new ConfiguracionesHelper(conexion, properties);
        helper.llenarConfiguraciones();
        Cotizante cot = new Cotizante();

        // Header for a correction planilla of type "N" with a pension file type; the aportante is
        // attached because validar records an error when it is missing.
        LineaRegistroTipo1 linea = new LineaRegistroTipo1();
        linea.setTipoAportante(1);
        linea.setTipoArchivo(TipoArchivo.PENSION);
        RegistroAportante registro = new RegistroAportante();
        registro.setTipoAportante(3);
        registro.setRazonSocial("dddd");
        registro.setTipoIdentificacion("NI");
        registro.setNumeroIdentificacion("1000000001");
        registro.setClase('A');
        registro.setTipoEntidad(1);
        registro.setTipoPersona('J');
        registro.setFormaPresentacion('U');
        registro.setExoParafSalud("S");
        linea.setRegistroAportante(registro);
        linea.setFormaPresentacion("U");
        linea.setRazonSocial("dddd");
        linea.setPeriodoNoSalud("2017-01");
        linea.setPeriodoSalud("2017-01");
        linea.setCodigoOperadorInfo(86);
        linea.setTipoDocumento("NI");
        linea.setNumeroDocumento("1000000001");
        linea.setCodigoARP("14-29");
        linea.setFinalidadPlanilla(FinalidadPlanilla.CORRECCION_NORMAL);
        linea.setTipoPlanilla("N");
        linea.setModalidadPlanilla(2);
        linea.setFechaPagoPlanilla("2017-01-01");
        // Detail lines built from fixed-width text using the record type registered for code 2.
        LineaRegistroTipo2 linea3 = new LineaRegistroTipo2(ConfiguracionesHelper.getMapaTiposRegistro().get(2), "0200001CC123456789       3100NN11001DEPRUEBA            OSORIO                        ELENA               FERNANDA                             A       00231001      EPS010      CCF21 30303030004000000 0040000000040000000040000000040000000.000000000000000000000000000000000000000000000000000000000000000000000.08500000340000000000000               000000000               0000000000.00000000000000000000000000.000000000000000.000000000000000.000000000000000.000000000000000.00000000000000                  S       3                                                                                                                                                      000000000000          ", 2);
        LineaRegistroTipo2 linea2 = new LineaRegistroTipo2(ConfiguracionesHelper.getMapaTiposRegistro().get(2), "0200002CC123456789       3100NN11001DEPRUEBA            OSORIO                        ELENA               FERNANDA                             C X     00231001      EPS010      CCF21 30303030004000000 0040000000040000000040000000040000000.120000012400000000000000000000000012400000000200000000200000000000000.08500000340000000000000               000000000               0000000000.00000000000000000000000000.000000000000000.000000000000000.000000000000000.000000000000000.00000000000000                  S       3                                                                                                                                                      000000000000          ", 2);
        List<LineaRegistroTipo2> lst = new ArrayList<>();
        // Line indexes are set by hand since these lines are not read from a file.
        linea3.setIndiceLinea(1);
        linea2.setIndiceLinea(2);
        lst.add(linea3);
        lst.add(linea2);
        // Type "N" makes validar rebuild the A/C totals from this list and accumulate only its 'C'
        // lines; linea2 is the context line the rules see.
        cot.validar(lst, linea, linea2);
        for (ErrorTO err : cot.getListaErrores()) {
            // Error descriptions carry an "@{valor}" placeholder, replaced here by the error's
            // detail text.
            System.out.println(err.getError().getDescripcion().replace("@{valor}", String.valueOf(err.getDetalleError())) + " campo:" + err.getIdCampo() + " valorEncontrado:" + err.getValorEncontrado() + " valorEsperado:" + String.join(",", err.getLstValoresEsperados()));
        }

        LocalDate fechaVencimiento = Utilidades.obtenerFechaVencimiento("801001220", 2017, 10, "B", false);
        System.out.println(fechaVencimiento);

        long total = 0;
        System.out.println(total);
        // Records 31, 36 and 39 are filled with sample amounts for the totals checks below.
        LineaRegistroTipo31 linea31 = new LineaRegistroTipo31();
        linea31.setCotizacion(19000L);
        linea31.setFondoSolidaridad(1000L);
        linea31.setFondoSubsistenci(1000L);
        linea31.setTipoArchivo(TipoArchivo.PENSION);
        LineaRegistroTipo36 linea36 = new LineaRegistroTipo36();
        linea36.setDiasMora(5L);
        linea36.setMoraCotizacion(500L);
        LineaRegistroTipo39 linea39 = new LineaRegistroTipo39();
        linea39.setTotalCotizacion(19500L);
        // The number of employees is set on the header before the header rules run.
        linea.setNumeroEmpleados(2);
        // Los errores del encabezado quedan en listaErroresEncabezado.
        cot.validarEncabezado(linea);
        // This count includes every header error recorded on this instance so far.
        System.out.println(cot.getListaErroresEncabezado().size());
        for (ErrorTO err : cot.getListaErroresEncabezado()) {
            String descripcion = err.getError().getDescripcion();
            if (descripcion.contains("@{valor}")) {
                descripcion = descripcion.replace("@{valor}", err.getDetalleError());
            }
            // Los campos del registro del aportante que no están en el diseño del archivo no tienen homologación.
            String posiciones = err.getMologacionEstructuraSalida() == null ? " campo:" + err.getIdCampo() : " posInicial" + err.getMologacionEstructuraSalida().getPosInicial() + " posFinal" + err.getMologacionEstructuraSalida().getPosFinal();
            System.out.println(descripcion + posiciones + " valorEncontrado:" + err.getValorEncontrado() + " valorEsperado:" + String.join(",", err.getLstValoresEsperados()));
        }
        TotalesTO totales = new TotalesTO();
        LineaRegistroTipo3 lineaTipo3 = new LineaRegistroTipo3();
        lineaTipo3.setAdministradora("231001");
        lineaTipo3.setTotalCotizacion(50000L);
        lineaTipo3.setTotalCotizacionVolAfiliado(0L);
        lineaTipo3.setTotalCotizacionVolAportante(0L);
        ArrayList<LineaRegistroTipo3> lst3 = new ArrayList<>();
        lst3.add(lineaTipo3);
        lineaTipo3 = new LineaRegistroTipo3();
        lineaTipo3.setAdministradora("231002");
        lineaTipo3.setTotalCotizacion(80000L);
        lineaTipo3.setTotalCotizacionVolAfiliado(0L);
        lineaTipo3.setTotalCotizacionVolAportante(0L);
        lst3.add(lineaTipo3);
        totales.setLineaRegistro3(lst3);
        LineaRegistroTipo5 lineaTipo5 = new LineaRegistroTipo5();
        lineaTipo5.setAdministradora("EPS010");
        lineaTipo5.setTotalCotizacion(50000L);
        ArrayList<LineaRegistroTipo5> lst5 = new ArrayList<>();
        lst5.add(lineaTipo5);
        lineaTipo5 = new LineaRegistroTipo5();
        lineaTipo5.setAdministradora("EPS011");
        lineaTipo5.setTotalCotizacion(80000L);
        lst5.add(lineaTipo5);
        totales.setLineaRegistro5(lst5);
        LineaRegistroTipo6 lineaTipo6 = new LineaRegistroTipo6();
        lineaTipo6.setAdministradora("arl00");
        lineaTipo6.setTotalCotizacion(50000L);
        ArrayList<LineaRegistroTipo6> lst6 = new ArrayList<>();
        lst6.add(lineaTipo6);
        lineaTipo6 = new LineaRegistroTipo6();
        lineaTipo6.setAdministradora("arl02");
        lineaTipo6.setTotalCotizacion(80000L);
        lst6.add(lineaTipo6);
        totales.setLineaRegistro6(lst6);
        LineaRegistroTipo7 lineaTipo7 = new LineaRegistroTipo7();
        lineaTipo7.setAdministradora("ccf00");
        lineaTipo7.setTotalCotizacion(50000L);
        ArrayList<LineaRegistroTipo7> lst7 = new ArrayList<>();
        lst7.add(lineaTipo7);
        lineaTipo7 = new LineaRegistroTipo7();
        lineaTipo7.setAdministradora("ccf02");
        lineaTipo7.setTotalCotizacion(80000L);
        lst7.add(lineaTipo7);
        totales.setLineaRegistro7(lst7);
        LineaRegistroTipo11 l11 = new LineaRegistroTipo11();
        l11.setTotalCotizacion(0L);
        l11.setAdministradora("MINEDU");
        totales.setLineaRegistro11(l11);
        // validarTotales comes from Validador; it receives the planilla list, the header and the
        // 31, 36 and 39 records, and its results are read back through getListaErrores.
        cot.validarTotales(lst, linea, linea31, linea36, linea39);
        for (ErrorTO err : cot.getListaErrores()) {
            String descripcion = err.getError().getDescripcion();
            if (descripcion.contains("@{valor}")) {
                descripcion = descripcion.replace("@{valor}", err.getDetalleError());
            }
            System.out.println(descripcion + " posInicial" + " valorEncontrado:" + err.getValorEncontrado() + " valorEsperado:" + String.join(",", err.getLstValoresEsperados()));
        }
    }

    /**
     * Este método recorre la lista de registros 2 de una planilla y calcula los totales para ser usados en las validaciones
     * @param pListLineaRegistro2
     * @param pLineaRegistroTipo1
     * @param pLineaRegistroTipo2
     * @param pTotalesLineaA
     * @param pTotalesLineaC
     */
    private void calcularTotalesPlanilla(List<LineaRegistroTipo2> pListLineaRegistro2, LineaRegistroTipo1 pLineaRegistroTipo1, LineaRegistroTipo2 pLineaRegistroTipo2, LineaRegistroTipo2 pTotalesLineaA, LineaRegistroTipo2 pTotalesLineaC) {
        // Se parte de cero para no sumar lo de un cálculo anterior con la misma instancia.
        this.totalDiasEps = this.totalDiasAfp = this.totalDiasArl = this.totalDiasCcf = 0;
        this.totalIbcEps = this.totalIbcAfp = this.totalIbcAfpParaFSP = this.totalIbcArl = this.totalIbcCcf = this.totalIbcOtrosParafiscales = 0;
        this.isIng = this.isRet = this.isIngX = this.isRetX = this.isIngP = this.isRetP = this.isIngR = this.isRetR = this.isIngC = this.isRetC = false;
        this.diferenciasNovedadesAC = this.diferenciasAporteAC = this.correccionSoloRiesgos = this.omisionPago = this.realizaAportaAFP = this.realizaAportaEPS = this.realizaAportaCCF = this.realizaAportaARL = false;
        // For type "N" the A/C totals start as empty lines and are summed from the list; for any
        // other type the caller's objects are used as given.
        if (pLineaRegistroTipo1.getTipoPlanilla().equals("N")) {
            this.totalesLineasA = new LineaRegistroTipo2();
            this.totalesLineasC = new LineaRegistroTipo2();
            obtenerTotalesPlanillaN(pListLineaRegistro2);
        } else {
            this.totalesLineasA = pTotalesLineaA;
            this.totalesLineasC = pTotalesLineaC;
        }
        // With lines, totals are summed from them; with a null or empty list, each total is copied
        // from the context line.
        if (pListLineaRegistro2 != null && pListLineaRegistro2.size() > 0) {
            this.listaRegistro2 = pListLineaRegistro2;
            boolean tieneCot40 = false;
            for (LineaRegistroTipo2 lineaReg2 : pListLineaRegistro2) {
                // Every line accumulates for types other than "N"; for type "N" only lines marked
                // 'C'. Example: an "N" planilla with an 'A' line of 30 EPS days and a 'C' line of
                // 20 gives totalDiasEps 20.
                boolean acumula = (!pLineaRegistroTipo1.getTipoPlanilla().equals("N") || (pLineaRegistroTipo1.getTipoPlanilla().equals("N") && lineaReg2.getCorrecciones() == 'C'));
                // Tipo cotizante 40 is detected on every line, accumulated or not.
                if (lineaReg2.getTipoCotizante() == 40) {
                    tieneCot40 = true;
                }
                if (acumula) {
                    this.totalDiasAfp += lineaReg2.getDiasAfp();
                    this.totalDiasEps += lineaReg2.getDiasEps();
                    this.totalDiasArl += lineaReg2.getDiasArp();
                    this.totalDiasCcf += lineaReg2.getDiasCcf();
                    this.totalIbcAfp += lineaReg2.getIbcAfp();
                    // The line's IBC enters the FSP base when the AFP rate times 100 is in the
                    // full-rate list, or when the line has no SLN. The list is looked up on a
                    // percentage scale rounded to one decimal: a rate of 0.145 is searched as 14.5.
                    if (ConfiguracionesHelper.getlistaTarifaPlenaFsp().contains(Math.round(lineaReg2.getTarifaAfp() * 1000.0) / 10.0) || !lineaReg2.isSLN()) {
                        this.totalIbcAfpParaFSP += lineaReg2.getIbcAfp();
                    }
                    this.totalIbcEps += lineaReg2.getIbcEps();
                    this.totalIbcArl += lineaReg2.getIbcArp();
                    this.totalIbcCcf += lineaReg2.getIbcCcf();
                    this.totalIbcOtrosParafiscales += lineaReg2.getIbcOtrosParafiscales();
                    // The flags only ever switch on, so each result is an OR over the accumulated
                    // lines.
                    if (lineaReg2.isIng()) {
                        this.isIng = true;
                    }
                    if (lineaReg2.isIngC()) {
                        this.isIngC = true;
                    }
                    if (lineaReg2.isIngR()) {
                        this.isIngR = true;
                    }
                    if (lineaReg2.isIngX()) {
                        this.isIngX = true;
                    }
                    if (lineaReg2.isRet()) {
                        this.isRet = true;
                    }
                    if (lineaReg2.isRetP()) {
                        this.isRetP = true;
                    }
                    if (lineaReg2.isRetC()) {
                        this.isRetC = true;
                    }
                    if (lineaReg2.isRetR()) {
                        this.isRetR = true;
                    }
                    if (lineaReg2.isRetX()) {
                        this.isRetX = true;
                    }
                }

            }
            // When any line has tipo cotizante 40, the EPS day total is the context line's EPS
            // days instead of the sum: lines of 30 and 30 days would sum to 60, but a context line
            // with 30 gives 30.
            this.totalDiasEps = tieneCot40 ? pLineaRegistroTipo2.getDiasEps() : this.totalDiasEps;
        } else {
            this.totalDiasAfp = pLineaRegistroTipo2.getDiasAfp();
            this.totalDiasEps = pLineaRegistroTipo2.getDiasEps();
            this.totalDiasArl = pLineaRegistroTipo2.getDiasArp();
            this.totalDiasCcf = pLineaRegistroTipo2.getDiasCcf();
            this.totalIbcAfp = pLineaRegistroTipo2.getIbcAfp();

            // The += still yields the line's AFP IBC or zero, because the totals were cleared at
            // the start of this method.
            if (ConfiguracionesHelper.getlistaTarifaPlenaFsp().contains(Math.round(pLineaRegistroTipo2.getTarifaAfp() * 1000.0) / 10.0) || !pLineaRegistroTipo2.isSLN()) {
                this.totalIbcAfpParaFSP += pLineaRegistroTipo2.getIbcAfp();
            }
            this.totalIbcEps = pLineaRegistroTipo2.getIbcEps();
            this.totalIbcArl = pLineaRegistroTipo2.getIbcArp();
            this.totalIbcCcf = pLineaRegistroTipo2.getIbcCcf();
            this.totalIbcOtrosParafiscales = pLineaRegistroTipo2.getIbcOtrosParafiscales();
            if (pLineaRegistroTipo2.isIng()) {
                this.isIng = true;
            }
            if (pLineaRegistroTipo2.isIngC()) {
                this.isIngC = true;
            }
            if (pLineaRegistroTipo2.isIngR()) {
                this.isIngR = true;
            }
            if (pLineaRegistroTipo2.isIngX()) {
                this.isIngX = true;
            }
            if (pLineaRegistroTipo2.isRet()) {
                this.isRet = true;
            }
            if (pLineaRegistroTipo2.isRetP()) {
                this.isRetP = true;
            }
            if (pLineaRegistroTipo2.isRetC()) {
                this.isRetC = true;
            }
            if (pLineaRegistroTipo2.isRetR()) {
                this.isRetR = true;
            }
            if (pLineaRegistroTipo2.isRetX()) {
                this.isRetX = true;
            }
        }
        // Only type "N" compares its A and C totals; for other types the comparison flags keep the
        // false value set at the start.
        if (pLineaRegistroTipo1.getTipoPlanilla().equals("N")) {
            // Each side becomes eight booleans concatenated as text, such as "truefalsefalse...",
            // so a difference in any single novedad makes the strings differ. Example: retiro on
            // the A totals but not on the C totals sets diferenciasNovedadesAC.
            String novedadesA = String.valueOf(this.totalesLineasA.isRet()) + this.totalesLineasA.isVsp() + this.totalesLineasA.isVst() + this.totalesLineasA.isSLN() + this.totalesLineasA.isLma() + this.totalesLineasA.isVac() + this.totalesLineasA.isIrl() + this.totalesLineasA.isIge();
            String novedadesC = String.valueOf(this.totalesLineasC.isRet()) + this.totalesLineasC.isVsp() + this.totalesLineasC.isVst() + this.totalesLineasC.isSLN() + this.totalesLineasC.isLma() + this.totalesLineasC.isVac() + this.totalesLineasC.isIrl() + this.totalesLineasC.isIge();
            if (!novedadesA.equals(novedadesC)) {
                this.diferenciasNovedadesAC = true;
            }
            // All contributions and IBCs of each side are added into one number and only the two
            // sums are compared. Example: equal values except an EPS contribution of 40,000 on A
            // and 50,000 on C make the sums differ by 10,000, which sets diferenciasAporteAC.
            long valorA = this.totalesLineasA.getCotizacionObligatoriaAfp() + this.totalesLineasA.getCotizacionObligatoriaEps() +
                    this.totalesLineasA.getCotizacionObligatoriaArp() + this.totalesLineasA.getAporteCCF() +
                    this.totalesLineasA.getAporteSENA() + this.totalesLineasA.getAporteICBF() +
                    this.totalesLineasA.getAporteESAP() + this.totalesLineasA.getAporteMEN() +
                    this.totalesLineasA.getIbcAfp() + this.totalesLineasA.getIbcEps() +
                    this.totalesLineasA.getIbcArp() + this.totalesLineasA.getIbcCcf() +
                    this.totalesLineasA.getIbcOtrosParafiscales();
            long valorC = this.totalesLineasC.getCotizacionObligatoriaAfp() + this.totalesLineasC.getCotizacionObligatoriaEps() +
                    this.totalesLineasC.getCotizacionObligatoriaArp() + this.totalesLineasC.getAporteCCF() +
                    this.totalesLineasC.getAporteSENA() + this.totalesLineasC.getAporteICBF() +
                    this.totalesLineasC.getAporteESAP() + this.totalesLineasC.getAporteMEN() +
                    this.totalesLineasC.getIbcAfp() + this.totalesLineasC.getIbcEps() +
                    this.totalesLineasC.getIbcArp() + this.totalesLineasC.getIbcCcf() +
                    this.totalesLineasC.getIbcOtrosParafiscales();
            if (valorC != valorA) {
                this.diferenciasAporteAC = true;
            }
            // Per subsystem, IBC plus contribution is compared. Example: A with AFP IBC 1,000,000
            // and contribution 160,000 gives 1,160,000; C with 1,200,000 and 192,000 gives
            // 1,392,000, so realizaAportaAFP is set.
            if ((this.totalesLineasA.getIbcAfp() + this.totalesLineasA.getCotizacionObligatoriaAfp()) != (this.totalesLineasC.getIbcAfp() + this.totalesLineasC.getCotizacionObligatoriaAfp())) {
                this.realizaAportaAFP = true;
            }
            if ((this.totalesLineasA.getIbcEps() + this.totalesLineasA.getCotizacionObligatoriaEps()) != (this.totalesLineasC.getIbcEps() + this.totalesLineasC.getCotizacionObligatoriaEps())) {
                this.realizaAportaEPS = true;
            }
            // The CCF check pairs the CCF IBC with aporte CCF rather than a cotizacion field.
            if ((this.totalesLineasA.getIbcCcf() + this.totalesLineasA.getAporteCCF()) != (this.totalesLineasC.getIbcCcf() + this.totalesLineasC.getAporteCCF())) {
                this.realizaAportaCCF = true;
            }
            if ((this.totalesLineasA.getIbcArp() + this.totalesLineasA.getCotizacionObligatoriaArp()) != (this.totalesLineasC.getIbcArp() + this.totalesLineasC.getCotizacionObligatoriaArp())) {
                this.realizaAportaARL = true;
            }
            // Si el cotizante estaba en la planilla A informando alto riesgo y en la C indica otro tipo de cotizante con ingreso y pago de riesgos solamente
            if (this.totalesLineasA.isTipoCotizanteIncluido(3, 16) && this.totalesLineasC.getTipoCotizante() == 59 && this.totalesLineasC.isIngR()) {
                this.correccionSoloRiesgos = true;
            }
            // Recomputed only for planilla "N". Other planilla types keep the false value set at
            // the start of the calculation.
            this.omisionPago = pLineaRegistroTipo1.isOmisionPago() && pLineaRegistroTipo1.getFinalidadPlanilla().equals(FinalidadPlanilla.CORRECCION_BENEFICIO_UGPP);
        }
    }

    /**
     * Este método es el encargado de obtener los totales para las planillas con corrección y cuando no viene una previamente enviada
     * @param pListLineaRegistro2 líneas de la planilla
     */
    private void obtenerTotalesPlanillaN(List<LineaRegistroTipo2> pListLineaRegistro2) {
        // Adds onto whatever the A/C totals already hold, so it needs the fresh objects the totals
        // calculation creates just before calling it. A null or empty list leaves them empty.
        if (pListLineaRegistro2 != null && pListLineaRegistro2.size() > 0) {
            for (LineaRegistroTipo2 linea : pListLineaRegistro2) {
                // Lines are split by correction mark: 'A' lines feed the A totals, 'C' lines the C
                // totals, and lines with any other mark are skipped.
                if (linea.getCorrecciones() == 'A') {
                    // Amounts and days are added up. Example: two 'A' lines with AFP IBC 500,000
                    // and 300,000 leave 800,000 in the A totals.
                    this.totalesLineasA.setIbcAfp(this.totalesLineasA.getIbcAfp() + linea.getIbcAfp());
                    this.totalesLineasA.setIbcEps(this.totalesLineasA.getIbcEps() + linea.getIbcEps());
                    this.totalesLineasA.setIbcArp(this.totalesLineasA.getIbcArp() + linea.getIbcArp());
                    this.totalesLineasA.setIbcCcf(this.totalesLineasA.getIbcCcf() + linea.getIbcCcf());
                    this.totalesLineasA.setIbcOtrosParafiscales(this.totalesLineasA.getIbcOtrosParafiscales() + linea.getIbcOtrosParafiscales());
                    this.totalesLineasA.setDiasAfp(this.totalesLineasA.getDiasAfp() + linea.getDiasAfp());
                    this.totalesLineasA.setDiasEps(this.totalesLineasA.getDiasEps() + linea.getDiasEps());
                    this.totalesLineasA.setDiasArp(this.totalesLineasA.getDiasArp() + linea.getDiasArp());
                    this.totalesLineasA.setDiasccf(this.totalesLineasA.getDiasCcf() + linea.getDiasccf());
                    this.totalesLineasA.setCotizacionObligatoriaAfp(this.totalesLineasA.getCotizacionObligatoriaAfp() + linea.getCotizacionObligatoriaAfp());
                    this.totalesLineasA.setCotizacionObligatoriaEps(this.totalesLineasA.getCotizacionObligatoriaEps() + linea.getCotizacionObligatoriaEps());
                    this.totalesLineasA.setCotizacionObligatoriaArp(this.totalesLineasA.getCotizacionObligatoriaArp() + linea.getCotizacionObligatoriaArp());
                    this.totalesLineasA.setAporteCCF(this.totalesLineasA.getAporteCCF() + linea.getAporteCCF());
                    this.totalesLineasA.setAporteSENA(this.totalesLineasA.getAporteSENA() + linea.getAporteSENA());
                    this.totalesLineasA.setAporteICBF(this.totalesLineasA.getAporteICBF() + linea.getAporteICBF());
                    this.totalesLineasA.setAporteESAP(this.totalesLineasA.getAporteESAP() + linea.getAporteESAP());
                    this.totalesLineasA.setAporteMEN(this.totalesLineasA.getAporteMEN() + linea.getAporteMEN());
                    this.totalesLineasA.setAportesFSPsolidaridad(this.totalesLineasA.getAportesFSPsolidaridad() + linea.getAportesFSPsolidaridad());
                    this.totalesLineasA.setAportesFSPsubsistencia(this.totalesLineasA.getAportesFSPsubsistencia() + linea.getAportesFSPsubsistencia());
                    // Retiro stays true once any 'A' line has it.
                    this.totalesLineasA.setRet(!this.totalesLineasA.isRet() ? linea.isRet() : this.totalesLineasA.isRet());
                    // Tariffs, tipo cotizante and UPC value are overwritten, not summed, so the
                    // last 'A' line in list order wins.
                    this.totalesLineasA.setTarifaAfp(linea.getTarifaAfp());
                    this.totalesLineasA.setTarifaEps(linea.getTarifaEps());
                    this.totalesLineasA.setTarifaArp(linea.getTarifaArp());
                    this.totalesLineasA.setTarifaCCF(linea.getTarifaCCF());
                    this.totalesLineasA.setTarifaSENA(linea.getTarifaSENA());
                    this.totalesLineasA.setTarifaICBF(linea.getTarifaICBF());
                    this.totalesLineasA.setTarifaESAP(linea.getTarifaESAP());
                    this.totalesLineasA.setTarifaMEN(linea.getTarifaMEN());
                    this.totalesLineasA.setTipoCotizante(linea.getTipoCotizante());
                    this.totalesLineasA.setValorUPCAdicional(linea.getValorUPCAdicional());
                    // The ingreso character maps to one flag each for 'R', 'C' and 'X'; any other
                    // value sets none.
                    if (linea.getIng() == 'R') {
                        this.totalesLineasA.setIngRLineaA(true);
                    } else if (linea.getIng() == 'C') {
                        this.totalesLineasA.setIngCLineaA(true);
                    } else if (linea.getIng() == 'X') {
                        this.totalesLineasA.setIngXLineaA(true);
                    }
                    if (linea.isVsp()) {
                        this.totalesLineasA.setVsp(true);
                    }
                    if (linea.isVst()) {
                        this.totalesLineasA.setVst(true);
                    }
                    // SLN and IRP copy the line's value rather than a plain true, so a later line
                    // with the novedad overwrites an earlier one.
                    if (linea.isSLN()) {
                        this.totalesLineasA.setSln(linea.getSln());
                    }
                    if (linea.isLma()) {
                        this.totalesLineasA.setLma(true);
                    }
                    if (linea.isVac()) {
                        this.totalesLineasA.setVac(true);
                    }
                    if (linea.isIrl()) {
                        this.totalesLineasA.setIrp(linea.getIrp());
                    }
                    if (linea.isIge()) {
                        this.totalesLineasA.setIge(true);
                    }
                    // The retiro character maps to flags for 'R', 'C', 'X' and 'P'; other values
                    // set none.
                    if (linea.getRet() == 'R') {
                        this.totalesLineasA.setRetRLineaA(true);
                    } else if (linea.getRet() == 'C') {
                        this.totalesLineasA.setRetCLineaA(true);
                    } else if (linea.getRet() == 'X') {
                        this.totalesLineasA.setRetXLineaA(true);
                    } else if (linea.getRet() == 'P') {
                        this.totalesLineasA.setRetPLineaA(true);
                    }
                } else if (linea.getCorrecciones() == 'C') {
                    // Same sums for the 'C' lines, including both FSP aportes.
                    this.totalesLineasC.setIbcAfp(this.totalesLineasC.getIbcAfp() + linea.getIbcAfp());
                    this.totalesLineasC.setIbcEps(this.totalesLineasC.getIbcEps() + linea.getIbcEps());
                    this.totalesLineasC.setIbcArp(this.totalesLineasC.getIbcArp() + linea.getIbcArp());
                    this.totalesLineasC.setIbcCcf(this.totalesLineasC.getIbcCcf() + linea.getIbcCcf());
                    this.totalesLineasC.setIbcOtrosParafiscales(this.totalesLineasC.getIbcOtrosParafiscales() + linea.getIbcOtrosParafiscales());
                    this.totalesLineasC.setDiasAfp(this.totalesLineasC.getDiasAfp() + linea.getDiasAfp());
                    this.totalesLineasC.setDiasEps(this.totalesLineasC.getDiasEps() + linea.getDiasEps());
                    this.totalesLineasC.setDiasArp(this.totalesLineasC.getDiasArp() + linea.getDiasArp());
                    this.totalesLineasC.setDiasccf(this.totalesLineasC.getDiasCcf() + linea.getDiasccf());
                    this.totalesLineasC.setCotizacionObligatoriaAfp(this.totalesLineasC.getCotizacionObligatoriaAfp() + linea.getCotizacionObligatoriaAfp());
                    this.totalesLineasC.setAportesFSPsolidaridad(this.totalesLineasC.getAportesFSPsolidaridad() + linea.getAportesFSPsolidaridad());
                    this.totalesLineasC.setAportesFSPsubsistencia(this.totalesLineasC.getAportesFSPsubsistencia() + linea.getAportesFSPsubsistencia());
                    this.totalesLineasC.setCotizacionObligatoriaEps(this.totalesLineasC.getCotizacionObligatoriaEps() + linea.getCotizacionObligatoriaEps());
                    this.totalesLineasC.setCotizacionObligatoriaArp(this.totalesLineasC.getCotizacionObligatoriaArp() + linea.getCotizacionObligatoriaArp());
                    this.totalesLineasC.setAporteCCF(this.totalesLineasC.getAporteCCF() + linea.getAporteCCF());
                    this.totalesLineasC.setAporteSENA(this.totalesLineasC.getAporteSENA() + linea.getAporteSENA());
                    this.totalesLineasC.setAporteICBF(this.totalesLineasC.getAporteICBF() + linea.getAporteICBF());
                    this.totalesLineasC.setAporteESAP(this.totalesLineasC.getAporteESAP() + linea.getAporteESAP());
                    this.totalesLineasC.setAporteMEN(this.totalesLineasC.getAporteMEN() + linea.getAporteMEN());
                    // The C totals' ingreso and retiro stay true once any 'C' line has them. The A
                    // totals set retiro the same way, but not ingreso.
                    this.totalesLineasC.setIng(!this.totalesLineasC.isIng() ? linea.isIng() : this.totalesLineasC.isIng());
                    this.totalesLineasC.setRet(!this.totalesLineasC.isRet() ? linea.isRet() : this.totalesLineasC.isRet());
                    // As with 'A', tariffs, tipo cotizante and UPC value come from the last 'C'
                    // line.
                    this.totalesLineasC.setTarifaAfp(linea.getTarifaAfp());
                    this.totalesLineasC.setTarifaEps(linea.getTarifaEps());
                    this.totalesLineasC.setTarifaArp(linea.getTarifaArp());
                    this.totalesLineasC.setTarifaCCF(linea.getTarifaCCF());
                    this.totalesLineasC.setTarifaSENA(linea.getTarifaSENA());
                    this.totalesLineasC.setTarifaICBF(linea.getTarifaICBF());
                    this.totalesLineasC.setTarifaESAP(linea.getTarifaESAP());
                    this.totalesLineasC.setTarifaMEN(linea.getTarifaMEN());
                    this.totalesLineasC.setTipoCotizante(linea.getTipoCotizante());
                    this.totalesLineasC.setValorUPCAdicional(linea.getValorUPCAdicional());
                    // The C totals store the ingreso and retiro characters through the same
                    // LineaA-named setters the A branch uses; which totals object was written is
                    // what tells the two apart.
                    if (linea.getIng() == 'R') {
                        this.totalesLineasC.setIngRLineaA(true);
                    } else if (linea.getIng() == 'C') {
                        this.totalesLineasC.setIngCLineaA(true);
                    } else if (linea.getIng() == 'X') {
                        this.totalesLineasC.setIngXLineaA(true);
                    }
                    if (linea.isVsp()) {
                        this.totalesLineasC.setVsp(true);
                    }
                    if (linea.isVst()) {
                        this.totalesLineasC.setVst(true);
                    }
                    if (linea.isSLN()) {
                        this.totalesLineasC.setSln(linea.getSln());
                    }
                    if (linea.isLma()) {
                        this.totalesLineasC.setLma(true);
                    }
                    if (linea.isVac()) {
                        this.totalesLineasC.setVac(true);
                    }
                    if (linea.isIrl()) {
                        this.totalesLineasC.setIrp(linea.getIrp());
                    }
                    if (linea.isIge()) {
                        this.totalesLineasC.setIge(true);
                    }
                    if (linea.getRet() == 'R') {
                        this.totalesLineasC.setRetRLineaA(true);
                    } else if (linea.getRet() == 'C') {
                        this.totalesLineasC.setRetCLineaA(true);
                    } else if (linea.getRet() == 'X') {
                        this.totalesLineasC.setRetXLineaA(true);
                    } else if (linea.getRet() == 'P') {
                        this.totalesLineasC.setRetPLineaA(true);
                    }
                }
            }
        }
    }
}
