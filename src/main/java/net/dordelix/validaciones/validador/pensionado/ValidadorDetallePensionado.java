/*
 * Checks one detail line (the type-2 record) of a pensioner contribution file, sometimes against
 * its header (the type-1 record), and records every problem it finds instead of stopping at the
 * first one. Each public method takes a Pensionado, reads its type-2 line and, where needed, the
 * header's payer type and periods or the list of other type-2 records. It tests one field or one
 * pair of fields and reports failures through registrarErrores with an error code, a field
 * reference such as "13-8" and the offending value. Lookups come from ConfiguracionesHelper:
 * department and municipality maps, and two coherence services whose returned ErrorValidacion
 * items each become one registered error. The methods share only the compiled name pattern and
 * never read each other's results, so they can run in any order; exceptions from lookups or
 * parsing are rethrown unchanged.
 */
package net.dordelix.validaciones.validador.pensionado;

import com.jtccia.upc.validator.ValidadorValorUPC;
import com.jtccia.util.TiposDocumentoUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dordelix.ic.model.ErrorValidacion;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.ic.services.ValidadorPensionadosService;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

public class ValidadorDetallePensionado {
    /**
     * Name rule used by every name check: matches() needs the whole value to be ASCII letters and
     * spaces, at least one character long. So "DE LA CRUZ" passes, while an empty value, a digit,
     * a hyphen or an accented letter such as Ñ fails. The compiled Pattern is shared across calls,
     * and each check makes its own Matcher.
     */
    Pattern pattern = Pattern.compile("[A-Za-z ]+");

    public ValidadorDetallePensionado() {
    }

    /**
     * The expected consecutive number is the line's position in the file minus one. For example, a
     * detail line read at file position 5 must carry consecutivo 4.
     */
    public void validarConsecutivo(Pensionado pPensionado) throws Exception {
        Integer consecutivoActual = 0;
        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            consecutivoActual = pPensionado.getLineaTipoRegistro2().getIndiceLinea();
            int consecutivoValido = 0;
            try {
                // If the file position cannot be read as a number, CONSECUTIVO_1 is recorded and
                // consecutivoValido stays 0. The comparison below then also records CONSECUTIVO_2
                // unless the line's own consecutivo is 0.
                consecutivoValido = pPensionado.getLineaTipoRegistro2().getIndiceLineaEnArchivo() - 1;
            } catch (NumberFormatException nfex) {
                pPensionado.registrarErrores(CodigoError.CONSECUTIVO_1, "13-2", consecutivoActual + "", linea);
            }
            if (consecutivoValido != consecutivoActual.intValue()) {
                // The expected value is passed as the last argument so the reported error can show
                // the number the line should have carried.
                pPensionado.registrarErrores(CodigoError.CONSECUTIVO_2, "13-2", consecutivoActual + "", linea, "" + consecutivoValido);
            }
        } catch (Exception e) {
            // Like every method here, the catch only rethrows the same exception, so runtime
            // failures such as a missing field reach the caller instead of becoming validation
            // errors.
            throw e;
        }
    }

    public void validarNumeroDocumento(Pensionado pPensionado) throws Exception {
        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            // The utility returns an error message, and null or an empty string means the number
            // fits the rules for its document type.
            String error = TiposDocumentoUtil.esNumeroIdentificacionPensinadoValido(linea.getTipoDocumento(), linea.getNumeroDocumento());
            if (error != null && !error.equals("")) {

                // This call order puts the utility's message before the field reference, unlike
                // the plain calls that pass the reference first.
                pPensionado.registrarErrores(CodigoError.ERROR_DOCUMENTO, error, "13-8", linea.getNumeroDocumento(), linea);

            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarTipoDocumento(Pensionado pPensionado) throws Exception {
        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            // Whether a document type is allowed depends on the header's payer type, so the same
            // detail value can pass in one file and fail in another.
            String error = TiposDocumentoUtil.esTipoIdentificacionPensinadoValido(linea.getTipoDocumento(), pPensionado.getLineaTipoRegistro1().getTipoPagador());
            if (error != null && !error.equals("")) {
                pPensionado.registrarErrores(CodigoError.ERROR_DOCUMENTO, error, "13-7", linea.getTipoDocumento(), linea);
            }
            // Separate from the check above, a pensioner living abroad may not use document type
            // "CD", so such a line records this second error even when the first check passed.
            if (linea.isPensionadoExterior() && linea.getTipoDocumento().equals("CD")){
                pPensionado.registrarErrores(CodigoError.PEN_TIPO_DOCUMENTO_EXTRANJERO, error, "13-7", linea.getTipoDocumento(), linea);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarDepartamento(Pensionado pPensionado) throws Exception {
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        try {
            String departamentoArchivo= linea.getDepartamento();
            ConcurrentHashMap<Integer, Integer> departamentos = ConfiguracionesHelper.getMapaDepartamentos();
            int departamento = 0;
            try{
                // A null, empty or non-numeric department makes parseInt throw
                // NumberFormatException, which is swallowed and leaves departamento at 0.
                departamento = Integer.parseInt(departamentoArchivo);
            }catch(NumberFormatException nfex){ }
            // Domestic pensioners, and pensioners abroad who pay into a CCF, must give a
            // department that exists in the configured map. For example, "05" parses to 5 and is
            // looked up as key 5.
            if (!linea.isPensionadoExterior() || linea.isAportaCcf() ){
                if((departamentoArchivo == null || departamentoArchivo.isEmpty()) || departamentos.get(departamento) == null ){
                    pPensionado.registrarErrores(CodigoError.PEN_DEPARTAMENTO_1, "13-19", departamentoArchivo, linea);
                }
            }else if(departamentoArchivo != null && !departamentoArchivo.isEmpty() && departamento != 0){
                pPensionado.registrarErrores(CodigoError.PEN_DEPARTAMENTO_2, "13-19", departamentoArchivo, linea);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarMunicipio(Pensionado pPensionado) throws Exception {
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        try {
            ConcurrentHashMap<String, Integer> municipios = ConfiguracionesHelper.getMapaMunicipios();
            if (!linea.isPensionadoExterior() || linea.isAportaCcf() ) {
                // The municipality counts as missing when it is null, empty or "0". Otherwise the
                // map key is built from both parsed numbers, so department "05" with municipality
                // "001" is looked up as "5-1".
                boolean noExisteMunicipio = (linea.getMunicipio() == null || linea.getMunicipio().isEmpty() || linea.getMunicipio().equals("0") ) ||
                        ( linea.getDepartamento() != null && !linea.getDepartamento().isEmpty()  &&
                                municipios.get(Integer.parseInt(linea.getDepartamento())+"-"+Integer.parseInt(linea.getMunicipio())) == null);
                if (noExisteMunicipio) {
                    pPensionado.registrarErrores(CodigoError.PEN_MUNICIPIO_1, "13-20", linea.getMunicipio(), linea);
                }
            }else if (linea.getMunicipio() != null && !linea.getMunicipio().isEmpty()  && !linea.getMunicipio().equals("0")){
                pPensionado.registrarErrores(CodigoError.PEN_MUNICIPIO_2, "13-20", linea.getMunicipio(), linea);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarAporteAlgunSubsistema(Pensionado pPensionado) throws Exception {
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        try {
            // An error is recorded only when none of the AFP, EPS or CCF flags is set and all
            // three FSP amounts are zero, so a single non-zero FSP amount is enough to pass.
            if(!linea.isAportaAFP() && !linea.isAportaEps() && !linea.isAportaCcf() &&
                    linea.getAportesFSPsolidaridad() == 0 && linea.getAportesFSPsubsistencia() == 0 &&
                    linea.getAportesFSPsubsistenciaSuperior10SMLV() == 0){
                // The same missing-contribution case is reported under a different code and field
                // reference for pensioners living abroad ("13-18") than for domestic ones
                // ("13-17").
                if ( linea.isPensionadoExterior()){
                    pPensionado.registrarErrores(CodigoError.PEN_PENSIONADO_EXTERIOR_ALGUN_SUBSISTEMA, "13-18", "", linea);
                }else {
                    pPensionado.registrarErrores(CodigoError.PEN_APORTE_ALGUN_SUBSISTEMA, "13-17", "", linea);
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 13-17
     *
     * Valida la coherencia entre el campo TIPO_PENSION y el campo TIPO_PENSIONADO.
     *
     * @param pPensionado
     * @throws Exception
     */
    public void validarTipoPensionVsTipoPensionado(Pensionado pPensionado) throws Exception {
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        try {
            ValidadorPensionadosService servicePen = ConfiguracionesHelper.getServicePen();
            // The pension type is zero-padded to two digits before the coherence lookup, so type 3
            // is sent as "03". No period is passed, unlike the ValidadorActivosService checks
            // further down.
            Collection<ErrorValidacion> erroresTipoPensionVsTipoPensionado = servicePen.validarCoherencia
                    ("TIPO_PENSION", String.format("%02d",pPensionado.getLineaTipoRegistro2().getTipoPension()),"TIPO_PENSIONADO", String.valueOf(pPensionado.getLineaTipoRegistro2().getTipoPensionado()));
            for (Iterator<ErrorValidacion> iterador2 = erroresTipoPensionVsTipoPensionado.iterator(); iterador2.hasNext();) {
                ErrorValidacion ev =  iterador2.next();
                // Each returned ErrorValidacion becomes one registered error carrying the
                // service's message, so several incoherences produce several entries.
                pPensionado.registrarErrores(CodigoError.PEN_NATURALEZA_TIPOPENSION_VS_TIPO_PENSIONADO, ev.getMensaje(), "13-17", linea.getTipoPensionado()+"", linea);

            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarPrimerApellido(Pensionado pPensionado) throws Exception {

        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            // An empty surname records this error and then also fails the pattern below, because
            // the pattern needs at least one character, so it yields two errors.
            if (linea.getPrimerApellido().isEmpty()) {

                pPensionado.registrarErrores(CodigoError.PEN_PRIMER_APELLIDO_1, "13-3", linea.getPrimerApellido().trim(),
                        pPensionado.getLineaTipoRegistro2());
            }
            Matcher m = pattern.matcher(linea.getPrimerApellido());
            if (!m.matches()) {

                pPensionado.registrarErrores(CodigoError.NOMBRES_CARACTERES_ESPECIALES, "Primer Apellido", "13-3",
                        linea.getPrimerApellido().trim(),
                        pPensionado.getLineaTipoRegistro2());
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarPrimerNombre(Pensionado pPensionado) throws Exception {

        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            if (linea.getPrimerNombre().isEmpty()) {
                pPensionado.registrarErrores(CodigoError.PEN_PRIMER_NOMBRE_1, "13-5", linea.getPrimerNombre().trim(),
                        pPensionado.getLineaTipoRegistro2());
            } else {
                // A first name containing a space is rejected, and the word before the first space
                // is passed along. "JUAN CARLOS" passes "JUAN". "JUAN " passes "" because split
                // drops the trailing empty piece and leaves one element. " JUAN" also passes "",
                // since the first piece is empty.
                if (linea.getPrimerNombre().indexOf(" ") != -1) {
                    String primerNombre = "";
                    if (linea.getPrimerNombre().indexOf(" ") != -1 && linea.getPrimerNombre().split(" ").length > 1) {
                        primerNombre = linea.getPrimerNombre().split(" ")[0];
                    }
                    pPensionado.registrarErrores(CodigoError.PEN_PRIMER_NOMBRE_2, "13-5", linea.getPrimerNombre().trim(),
                            pPensionado.getLineaTipoRegistro2(), primerNombre);
                }
            }
            // The character check runs whether or not an error was already recorded above, so an
            // empty name gets both the required-field error and the special-characters error.
            Matcher m = pattern.matcher(linea.getPrimerNombre());
            if (!m.matches()) {
                pPensionado.registrarErrores(CodigoError.NOMBRES_CARACTERES_ESPECIALES, "Primer Nombre", "13-5", linea.getPrimerNombre().trim(),
                        pPensionado.getLineaTipoRegistro2());
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarTipoDocumentoUPC(Pensionado pPensionado) throws Exception {
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        try {
            // Pensioner type 9 is the only case where the additional-UPC beneficiary's document
            // type is required and validated. For every other type, any non-blank value is an
            // error.
            if (linea.getTipoPensionado() == 9) {
                // Blank means null or only whitespace, since the value is trimmed before the
                // length test.
                if (linea.getTipoDocumentoBeneficiarioUPC() == null || linea.getTipoDocumentoBeneficiarioUPC().trim().length() == 0){
                    pPensionado.registrarErrores(CodigoError.PEN_UPC_ADICIONAL_1, "13-53", linea.getTipoDocumentoBeneficiarioUPC(),
                            pPensionado.getLineaTipoRegistro2());
                }else {
                    // The document type is checked with the same rule set used for the employee
                    // UPC beneficiary, not the pensioner or causante rules.
                    String error = TiposDocumentoUtil.esTipoIdentificacionEmpleadoUPCValido(linea.getTipoDocumentoBeneficiarioUPC());
                    if (error != null && !error.isEmpty()){
                        pPensionado.registrarErrores(CodigoError.ERROR_DOCUMENTO, error, "13-53", linea.getTipoDocumentoBeneficiarioUPC(), linea);
                    }

                }
            }else if (linea.getTipoDocumentoBeneficiarioUPC() != null && linea.getTipoDocumentoBeneficiarioUPC().trim().length() != 0){
                pPensionado.registrarErrores(CodigoError.PEN_UPC_ADICIONAL_3, "13-53", linea.getTipoDocumentoBeneficiarioUPC().trim(),
                        pPensionado.getLineaTipoRegistro2(), "");
            }

        } catch (Exception e) {
            throw e;
        }
    }

    public void validarNumeroDocumentoUPC(Pensionado pPensionado) throws Exception {
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        try {
            if (linea.getTipoPensionado() == 9) {
                if (linea.getNumeroDocumentoBeneficiarioUPC() == null || linea.getNumeroDocumentoBeneficiarioUPC().trim().length() == 0){
                    pPensionado.registrarErrores(CodigoError.PEN_UPC_ADICIONAL_1, "13-54", linea.getNumeroDocumentoBeneficiarioUPC(),
                            pPensionado.getLineaTipoRegistro2());
                }else {
                    // The number is validated together with the beneficiary's document type, using
                    // the employee rules. If that type is itself invalid, both this check and
                    // validarTipoDocumentoUPC can report errors.
                    String error = TiposDocumentoUtil.esNumeroIdentificacionEmpleadoValido(linea.getTipoDocumentoBeneficiarioUPC(),linea.getNumeroDocumentoBeneficiarioUPC());
                    if (error != null && !error.isEmpty()){
                        pPensionado.registrarErrores(CodigoError.ERROR_DOCUMENTO, error, "13-54", linea.getNumeroDocumentoBeneficiarioUPC(), linea);
                    }

                }
            }else if (linea.getNumeroDocumentoBeneficiarioUPC() != null && linea.getNumeroDocumentoBeneficiarioUPC().trim().length() != 0 ){
                // The empty string passed last mirrors the type check above and marks that no
                // value was expected for non-9 pensioner types.
                pPensionado.registrarErrores(CodigoError.PEN_UPC_ADICIONAL_3, "13-54", linea.getNumeroDocumentoBeneficiarioUPC(),
                        linea, "");
            }

        } catch (Exception e) {
            throw e;
        }
    }

    public void validarUPCAdicional(Pensionado pPensionado) throws Exception {
        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
            long upcAdicional = linea.getValorUPCAdicional();
            if (linea.getTipoPensionado() == 9) {
                // For pensioner type 9 an additional UPC amount of zero counts as missing.
                if (linea.getValorUPCAdicional() == 0) {

                    pPensionado.registrarErrores(CodigoError.PEN_UPC_ADICIONAL_2, "13-50", linea.getValorUPCAdicional() + "",
                            pPensionado.getLineaTipoRegistro2());
                } else {

                    // The health period in the header supplies the year and month used to look up
                    // the UPC value that applied at that time.
                    int anoGeneracionSalud = encabezado.getPeriodoSalud().getYear();
                    int mesGeneracionSalud = encabezado.getPeriodoSalud().getMonthValue();
                    //Si no viene el valor de la bdua se valida valor de la UPC
                    if (linea.getBduaLiquidacionUpc() == 0) {
                        // The department and municipality are turned into text by concatenation
                        // before the lookup.
                        String rtaValidacion = ValidadorValorUPC.validar("" + linea.getDepartamento(), "" + linea.getMunicipio(), anoGeneracionSalud, mesGeneracionSalud, upcAdicional);
                        // The validator answers "true" when the amount fits; any other answer is a
                        // message that is passed along as the error detail.
                        if (!rtaValidacion.equals("true")){
                            pPensionado.registrarErrores(CodigoError.UPC_ADICIONAL_6, "13-50", upcAdicional + "",
                                    pPensionado.getLineaTipoRegistro2(), rtaValidacion);

                        }
                    }
                }
            } else {
                // For every other pensioner type a positive amount is an error, and "0" is passed
                // as the only value expected.
                if (upcAdicional > 0) {
                    pPensionado.registrarErrores(CodigoError.UPC_COTIZACION_CERO, "13-50", upcAdicional + "",
                            pPensionado.getLineaTipoRegistro2(), "0");

                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     *
     * 13-9
     *
     * Valida que el campo TIPO_PENSION sea COHERENTE con el campo “TIPO_APORTANTE_PENSIONADO”.
     *
     * 13-9
     * Valida que el campo TIPO_PENSION sea COHERENTE con el campo “TIPO_PENSIONADO”.
     * @param pPensionado
     * @throws Exception
     */
    public void validarTipoPension(Pensionado pPensionado) throws Exception {
        ValidadorActivosService service = ConfiguracionesHelper.getService();
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
        try {
            // Two independent coherence checks run against the pension type, zero-padded to two
            // digits: first against the header's payer type, then against the detail's pensioner
            // type. Both use the header's pension period, so the valid combinations can differ
            // between periods.
            Collection<ErrorValidacion > erroresValidator = service.validarCoherencia("TIPO_APORTANTE_PENSIONADO",  "" + encabezado.getTipoPagador(), "TIPO_PENSION","" +
                    String.format("%02d",  linea.getTipoPension()), encabezado.getFechaPeriodoPension());
            if (erroresValidator != null && erroresValidator.size() > 0) {
                for (Iterator<ErrorValidacion> iterador = erroresValidator.iterator(); iterador.hasNext();) {
                    ErrorValidacion error =  iterador.next();
                    // Errors from both checks are reported under the same code and reference
                    // "13-9", with the pension type in its formatted form, so they can be told
                    // apart only by the service message.
                    pPensionado.registrarErrores(CodigoError.PEN_COHERENCIA_DETALLE, error.getMensaje(), "13-9", linea.getTipoPensionFormato(), linea);
                }
            }
            // The variable is reused for the second check. The results of the first check were
            // already registered in the loop above, so nothing is lost.
            erroresValidator = service.validarCoherencia("TIPO_PENSIONADO", linea.getTipoPensionado()+"", "TIPO_PENSION",
                        "" + String.format("%02d",linea.getTipoPension()), encabezado.getFechaPeriodoPension());
            if (erroresValidator != null && erroresValidator.size() > 0) {
                for (Iterator<ErrorValidacion> iterador = erroresValidator.iterator(); iterador.hasNext();) {
                    ErrorValidacion error =  iterador.next();
                    pPensionado.registrarErrores(CodigoError.PEN_COHERENCIA_DETALLE, error.getMensaje(), "13-9", linea.getTipoPensionFormato(), linea);
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarPensionadoExterior(Pensionado pPensionado) throws Exception {
        ValidadorActivosService service = ConfiguracionesHelper.getService();
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
        try {
            // The foreign-residence flag is sent to the coherence service as "X" when set and as a
            // single space when not, matching the RESIDENTE_EXTERIOR values it is compared
            // against.
            Collection<ErrorValidacion > erroresValidator = service.validarCoherencia("TIPO_PENSIONADO", linea.getTipoPensionado() + "", "RESIDENTE_EXTERIOR",  linea.isPensionadoExterior()? "X":" ", encabezado.getFechaPeriodoPension());
            if (erroresValidator != null && erroresValidator.size() > 0) {
                for (Iterator<ErrorValidacion> iterator = erroresValidator.iterator(); iterator.hasNext();) {
                    ErrorValidacion error =  iterator.next();
                    pPensionado.registrarErrores(CodigoError.PEN_COHERENCIA_DETALLE, error.getMensaje(), "13-18", linea.getPensionadoExterior()+ "", linea);
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarPrimerApellidoCausante(Pensionado pPensionado) throws Exception {
        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            // When the line has a causante, the causante's first surname is required and must
            // match the name pattern. Otherwise it must be empty.
            if (linea.isCausante()) {
                // The test is for an exact empty string, so an empty value also fails the pattern
                // below and records two errors.
                if (linea.getPrimerApellidoCausante().equals("")) {
                    pPensionado.registrarErrores(CodigoError.PEN_PRIMER_APELLIDO_CAUSANTE, "13-11", (linea.getPrimerApellidoCausante().trim()), pPensionado.getLineaTipoRegistro2());
                }
                Matcher m = pattern.matcher(linea.getPrimerApellidoCausante());
                if (!m.matches()) {
                    pPensionado.registrarErrores(CodigoError.NOMBRES_CARACTERES_ESPECIALES, "Primer Apellido Causante", "13-11", (linea.getPrimerApellidoCausante().trim()), pPensionado.getLineaTipoRegistro2());
                }
            } else {
                if (!linea.getPrimerApellidoCausante().equals("")) {
                    pPensionado.registrarErrores(CodigoError.PEN_PRIMER_APELLIDO_CAUSANTE_1, "13-11", (linea.getPrimerApellidoCausante().trim()), pPensionado.getLineaTipoRegistro2());
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarPrimerNombreCausante(Pensionado pPensionado) throws Exception {
        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            // The causante's first name follows the same rules as the pensioner's first name:
            // required, a single word, and letters and spaces only. When there is no causante, it
            // must be empty.
            if (linea.isCausante()) {
                if (linea.getPrimerNombreCausante().equals("")) {
                    pPensionado.registrarErrores(CodigoError.PEN_PRIMER_NOMBRE_CAUSANTE_1, "13-13", linea.getPrimerNombreCausante().trim(), pPensionado.getLineaTipoRegistro2());
                } else {
                    if (linea.getPrimerNombreCausante().indexOf(" ") != -1) {
                        String primerNombre = "";
                        // The suggested first word is taken the same way as in
                        // validarPrimerNombre. "ANA MARIA" suggests "ANA", while a value that is
                        // only a name followed by spaces suggests "".
                        if (linea.getPrimerNombreCausante().indexOf(" ") != -1 && linea.getPrimerNombreCausante().split(" ").length > 1) {
                            primerNombre = linea.getPrimerNombreCausante().split(" ")[0];
                        }
                        pPensionado.registrarErrores(CodigoError.PEN_PRIMER_NOMBRE_CAUSANTE_2, "13-13", linea.getPrimerNombreCausante().trim(),
                                pPensionado.getLineaTipoRegistro2(), primerNombre);
                    }
                }
                Matcher m = pattern.matcher(linea.getPrimerNombreCausante());
                if (!m.matches()) {
                    // The label passed here is "Primer Nombre", the same as for the pensioner,
                    // although the field reference "13-13" differs.
                    pPensionado.registrarErrores(CodigoError.NOMBRES_CARACTERES_ESPECIALES, "Primer Nombre", "13-13", linea.getPrimerNombreCausante().trim(), pPensionado.getLineaTipoRegistro2());
                }
            } else {
                if (!linea.getPrimerNombreCausante().equals("")) {
                    pPensionado.registrarErrores(CodigoError.PEN_PRIMER_NOMBRE_CAUSANTE_3, "13-13", linea.getPrimerNombreCausante().trim(), pPensionado.getLineaTipoRegistro2());

                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarSegundoNombreCausante(Pensionado pPensionado) throws Exception {
        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            // This method only forbids a causante's second name when there is no causante. When
            // there is one, the second name is not checked here.
            if (!linea.isCausante()) {
                if (!linea.getSegundoNombreCausante().equals("")) {
                    pPensionado.registrarErrores(CodigoError.PEN_SEGUNDO_NOMBRE_CAUSANTE_3, "13-14", linea.getSegundoNombreCausante().trim(),pPensionado.getLineaTipoRegistro2());
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarSegundoApellidoCausante(Pensionado pPensionado) throws Exception {
        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            // Mirrors validarSegundoNombreCausante: a causante's second surname is rejected only
            // when the line has no causante.
            if (!linea.isCausante()) {
                if (!linea.getSegundoApellidoCausante().equals("")) {
                    pPensionado.registrarErrores(CodigoError.PEN_SEGUNDO_APELLIDO_CAUSANTE_1, "13-12", linea.getSegundoApellidoCausante().trim(),pPensionado.getLineaTipoRegistro2());
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarTipoDocumentoCausante(Pensionado pPensionado) throws Exception {
        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            // Four cases: a type given without a causante is an error, a type given with a
            // causante is checked against the payer type, no type with a causante is an error, and
            // no type without a causante passes.
            if (linea.getTipoDocumentoCausante() != null && !linea.getTipoDocumentoCausante().equals("")) {
                if (!linea.isCausante()) {
                    // Here the formatted pension type is passed in the message position, so the
                    // reported error can name the pension type that rules out a causante.
                    pPensionado.registrarErrores(CodigoError.PEN_TIPO_DOCUMENTO_CAUSANTE_1, linea.getTipoPensionFormato(), "13-15",
                            linea.getTipoDocumentoCausante(), linea);
                } else {
                    // Like the pensioner's own document type, the allowed causante types depend on
                    // the header's payer type.
                    String error = TiposDocumentoUtil.esTipoIdentificacionCausanteValido(linea.getTipoDocumentoCausante(), pPensionado.getLineaTipoRegistro1().getTipoPagador());
                    if (error != null && !error.equals("")) {
                        pPensionado.registrarErrores(CodigoError.ERROR_DOCUMENTO, error, "13-15",
                                linea.getTipoDocumentoCausante(), linea);
                    }
                }
            } else {
                if (linea.isCausante()) {
                    pPensionado.registrarErrores(CodigoError.PEN_TIPO_DOCUMENTO_CAUSANTE, linea.getTipoPensionFormato(),
                            "13-15", linea.getTipoDocumentoCausante(), linea);
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarNumeroDocumentoCausante(Pensionado pPensionado) throws Exception {
        try {
            LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
            // Same four cases as validarTipoDocumentoCausante, applied to the causante's document
            // number.
            if (linea.getNumeroDocumentoCausante() != null && !linea.getNumeroDocumentoCausante().equals("")) {
                if (!linea.isCausante()) {
                    pPensionado.registrarErrores(CodigoError.PEN_NUMERO_DOCUMENTO_CAUSANTE_1, linea.getTipoPensionFormato(), "13-16",
                            linea.getNumeroDocumentoCausante(), linea);
                } else {
                    // The number is checked against the causante's declared document type, so a
                    // wrong type can also make a well-formed number fail.
                    String error = TiposDocumentoUtil.esNumeroIdentificacionCausanteValido(linea.getTipoDocumentoCausante(),
                            linea.getNumeroDocumentoCausante());
                    if (error != null && !error.equals("")) {
                        pPensionado.registrarErrores(CodigoError.ERROR_DOCUMENTO, error, "13-16",
                                linea.getNumeroDocumentoCausante(), linea);
                    }
                }
            } else {
                if (linea.isCausante()) {
                    pPensionado.registrarErrores(CodigoError.PEN_NUMERO_DOCUMENTO_CAUSANTE,
                            linea.getTipoPensionFormato(), "13-16",
                            linea.getNumeroDocumentoCausante(), linea);
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 13-17
     * Valida COHERENCIA del campo TIPO_PENSIONADO contra el campo TIPO_APORTANTE_PENSIONADO.
     * @param pPensionado
     * @throws Exception
     */
    public void validarTipoPensionado(Pensionado pPensionado) throws Exception {
        ValidadorActivosService service = ConfiguracionesHelper.getService();
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
        try {
            // Checks whether the detail's pensioner type is allowed for the header's payer type in
            // the file's pension period. Each returned ErrorValidacion becomes one error under
            // "13-17".
            Collection<ErrorValidacion> erroresValidator = service.validarCoherencia("TIPO_APORTANTE_PENSIONADO",""+encabezado.getTipoPagador()
                    , "TIPO_PENSIONADO", "" + linea.getTipoPensionado(), encabezado.getFechaPeriodoPension());
            if (erroresValidator != null && erroresValidator.size() > 0) {
                for (Iterator<ErrorValidacion> iterator = erroresValidator.iterator(); iterator.hasNext();) {
                    ErrorValidacion error =  iterator.next();
                    pPensionado.registrarErrores(CodigoError.PEN_COHERENCIA_DETALLE, error.getMensaje(), "13-17", linea.getTipoPensionado() + "", linea);
                }

            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarPensionadoDuplicado(Pensionado pPensionado) throws Exception {
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        try {
            // The current record is excluded by its consecutivo. An error therefore needs another
            // record in the list for the same pensioner (document type and number) with the same
            // pension type.
            if (pPensionado.getListaRegistro2() != null && !pPensionado.getListaRegistro2().isEmpty() && pPensionado.getListaRegistro2( ).stream().anyMatch
                    (p -> p.getTipoPension() == linea.getTipoPension() && p.getConsecutivo() != linea.getConsecutivo()
                            && p.getTipoDocumento().equals(linea.getTipoDocumento()) && p.getNumeroDocumento().equals(linea.getNumeroDocumento()))) {
                // The check leaves out only the current record, so when it runs for each record,
                // both members of a duplicate pair record the error. Three matching records give
                // three errors.
                pPensionado.registrarErrores(CodigoError.PEN_PENSIONADO_REPETIDO, "13-9", linea.getTipoPension() + "", linea);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarSegundoApellido(Pensionado pPensionado) throws Exception {
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        try {
            // The second surname is optional: an empty value skips the pattern check, and any
            // other value must be letters and spaces only.
            Matcher m = pattern.matcher(linea.getSegundoApellido());
            if (!linea.getSegundoApellido().equals("") && !m.matches()) {
                pPensionado.registrarErrores(CodigoError.NOMBRES_CARACTERES_ESPECIALES, "Segundo Apellido", "13-4", linea.getSegundoApellido().trim(), linea);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarSegundoNombre(Pensionado pPensionado) throws Exception {
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        try {
            // Same optional rule as the second surname: only a non-empty second name is checked
            // against the pattern.
            Matcher m = pattern.matcher(linea.getSegundoNombre());
            if (!linea.getSegundoNombre().equals("") && !m.matches()) {
                pPensionado.registrarErrores(CodigoError.NOMBRES_CARACTERES_ESPECIALES, "Segundo Nombre", "13-6", linea.getSegundoNombre().trim(), linea);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void validarPensionCompartida(Pensionado pPensionado) throws Exception {
        LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
        try {
            // Only "S" and "N" are accepted, and this code compares them as given, so "s" is an
            // error. The accepted list is joined as "S,N" for the message.
            List<String> valoresValidos = Arrays.asList("S", "N");
            if (!valoresValidos.contains(linea.getPensionCompartida())) {
                pPensionado.registrarErrores( CodigoError.PEN_PENSION_COMPARTIDA_1, "13-10", linea.getPensionCompartida().trim(),
                        linea, String.join(",", valoresValidos));
            }
            // A shared pension is not allowed for pensioner type 9. The error passes "9" in the
            // message position and "N" as the only value expected.
            if(linea.isPensionCompartida() && (linea.getTipoPensionado() == 9)){
                pPensionado.registrarErrores( CodigoError.PEN_PENSION_COMPARTIDA_3, "9", "13-10",
                        linea.getPensionCompartida().trim(), linea, "N");
            }
        } catch (Exception e) {
            throw e;
        }
    }
}
