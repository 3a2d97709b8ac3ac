-- Configuración de las validaciones de los cotizantes activos (Cotizante.validar y
-- Cotizante.validarEncabezado). Cada método público de validación de ValidadorEncabezado,
-- ValidadorDetalle, ValidadorEntidad, ValidadorDias, ValidadorCaracteristicas, ValidadorNovedades,
-- ValidadorIBC, ValidadorTarifa y ValidadorCotizacion es una fila de validacion; los grupos los reúnen
-- en su orden. Los métodos de ValidadorEncabezado que leen la línea de detalle
-- (validarClaseAportanteVsCotizante, los de los cotizantes 34, 35, 36, 52 y 54 y centroTrabajoNo)
-- van como validaciones de detalle, porque validarEncabezado no asigna la línea; registran sus errores
-- en los del encabezado. Los identificadores empiezan en 1001; cada grupo es también su característica
-- (id_caracteristica_comun = id del grupo).
--
-- Llaves del detalle (Cotizante.obtenerLlave): el tipo de cotizante sin ceros seguido de la letra de
-- la planilla en X, U, F, N y J (validarPorPlanilla) y de nada en las demás; en los archivos de las
-- administradoras, seguido además del código del archivo ('1EPS', '1NAFP'). Se configura una llave por
-- cada par tipo de cotizante / tipo de planilla de las reglas de coherencia (02_reglas_ic.sql); la
-- planilla M no, porque Cotizante.validar no reporta su falta de configuración. Cada archivo (AFP, EPS,
-- ARL, CCF, SENA, ICBF, ESAP y MEN) lleva las llaves de su planilla para los tipos que las listas de
-- ValidadorCotizanteSubsistema mandan a su subsistema (obligatorios y opcionales; en ARL también los
-- independientes de cotizanteIndAporteArl), con los mismos grupos. Llaves del encabezado
-- (validarEncabezado): 'all' para la planilla del aportante y el código de cada uno de esos archivos.
-- TA y DUAL no se configuran: ningún código los asigna ni los lee. T sólo sirve de respaldo de la
-- homologación de errores, y MINPS1 y ADRES1 sólo los usan los totales (Validador.validarTotalesMinps y
-- validarTotalesAdress) y el IBC de sus registros: ninguna ruta valida líneas o encabezados con ellos.
--
-- Qué corre en cada llave. Los métodos que deciden por sí mismos si la línea les atañe (por
-- ValidadorCotizanteSubsistema o por sus propias condiciones de tipo, subtipo o planilla) corren en
-- toda llave, salvo donde los reemplazan los de su planilla (N, U, X y F); las variantes Obligatorio / No (Cero) / Opcional, que aplican su regla sin preguntar,
-- corren, salvo en U, X y F, en los tipos que les dan las listas de ValidadorCotizanteSubsistema
-- (copiadas abajo, en la carga de las llaves), lo mismo que los grupos de un tipo:
--   toda llave        1010 detalle, 1016 novedades y 1017 características
--   demás planillas   1011 a 1015 (administradoras, días, IBC, tarifas y cotizaciones generales) y
--   y J               1018 (traslados, subtipos, salario y reglas propias del 36, del 33-11 y del 51);
--                     la J además 1032 (sus novedades). Los generales leen ellos mismos la J.
--   N                 1018 y 1020: los métodos *PlanillaN de cada validador deciden por sí mismos y, en
--                     las líneas C, terminan en el método general; con 1011 a 1015 cada error saldría
--                     dos veces
--   U y X             1030: los métodos *PlanillaU deciden cada subsistema con sus propias listas (y
--                     distinguen la X) y llaman a los generales donde corresponde; reemplazan los grupos
--                     de subsistema y las variantes
--   F                 1031: pensión y salud frente a la planilla asociada, con sus propias tarifas
--   pensión           getCotizantesPENSION: 1040 (fondo de solidaridad); getCotizantesPensionOpcional:
--                     1041; los demás tipos: 1042 (en cero)
--   salud             getCotizantesSALUD: 1043 (EPS obligatoria); getCotizantesSaludOpcional: 1044; los
--                     demás: 1045
--   riesgos           getCotizantesRIESGOS: 1046 (ARL del encabezado) o, si es independiente de
--                     cotizanteIndAporteArl, 1047 (ARL en el detalle); getCotizantesRiesgosOpcional y los
--                     demás independientes: 1048; los demás: 1049
--   cajas             getCotizantesCCF: sólo los generales; getCotizantesCCFOpcional: 1051; los demás: 1052
--   SENA e ICBF       getCotizantesSenaIcbfOpcional: 1053; fuera de getCotizantesSENA (= ICBF): 1054
--   ESAP y MEN        fuera de getCotizantesESAPMIN: 1055; fuera de esa lista y de la de SENA: 1056
--   un tipo           34, 35 y 36: 1060 (34: 1061; 35 y 36: 1062); 51: 1063; 53 y 55: 1064; 33: 1065;
--                     4: 1066; 12: 1067
-- Encabezados: 'all' compara la planilla con el registro del aportante (1001); los archivos corren las
-- validaciones del encabezado que no comparan los datos del registro (1002).
--
-- Métodos públicos que no se configuran, y por qué:
--   repiten a otro que ya corre: ValidadorDias.pension30, salud30, riesgo30, cajaSinNovedad30 y
--     pensionSinNovedad0_30 (llaman al general); ValidadorDias.validarPensionOpcional (pensionOpcional),
--     riesgoCot34 (riesgoOpcional); ValidadorIBC.pensionSubtipoCotizante y pensionCot34 (pension);
--     validarPensionCero de ValidadorDias, ValidadorIBC, ValidadorTarifa y ValidadorCotizacion (la
--     variante pensionCero / pensionEnCero); ValidadorCotizacion.validaAporteVoluntario y
--     validaTotalPension (los llama pension) y totalCotizacionpension (su comprobación la hace
--     validaTotalPension); ValidadorCaracteristicas.noExonerado (validarExonerado ya rechaza la
--     exoneración fuera de los tipos 1, 2, 20, 22, 30 y 31) y sinIrp (validarNovedadIRP consulta la
--     misma tabla de novedades por tipo)
--   no tienen lista de tipos en el código: ValidadorCaracteristicas.validarSalarioIntegralNo,
--     ValidadorIBC.salarioCero (el salario en cero del tipo 40 lo revisa salarioBasico),
--     ValidadorDias.pensionOpcionalDias30 y riesgo30SinImportarIrp (30 días fijos), esapOpcional y
--     minOpcional de ValidadorTarifa y ValidadorCotizacion (ninguna lista da ESAP ni MEN opcionales) y
--     ValidadorEntidad.pensionYcajasOpcional (es del subtipo 10; la llave no distingue subtipos) y
--     ValidadorEncabezado.riesgosNo (la llave del encabezado no dice si la planilla aporta a riesgos)
--   sin efecto: ValidadorTarifa.claseRiesgoCuatro, ValidadorDias.diasIgualesSubsistema y
--     ValidadorCaracteristicas.validarCamposQueDebenSerVacioCeroParaPensionados

INSERT INTO validacion (id, nombre, tipo_validacion, clase, metodo) VALUES
  (1001, 'Encabezado: validarRazonSocial', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarRazonSocial'),
  (1002, 'Encabezado: validarInformacionAportante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarInformacionAportante'),
  (1003, 'Encabezado: validarCodigoOperador', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarCodigoOperador'),
  (1004, 'Encabezado: validarTipoAportante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarTipoAportante'),
  (1005, 'Encabezado: validarAportanteLey1429', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarAportanteLey1429'),
  (1006, 'Encabezado: validarNumeroEmpleados', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarNumeroEmpleados'),
  (1007, 'Encabezado: validarPeriodoSalud', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarPeriodoSalud'),
  (1008, 'Encabezado: validarTipoPlanilla', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarTipoPlanilla'),
  (1009, 'Encabezado: tipoAportanteCot52', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'tipoAportanteCot52'),
  (1010, 'Encabezado: riesgosNo', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'riesgosNo'),
  (1011, 'Encabezado: centroTrabajoNo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'centroTrabajoNo'),
  (1012, 'Encabezado: aportanteCot34', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'aportanteCot34'),
  (1013, 'Encabezado: validacionDepartamentoCot34', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validacionDepartamentoCot34'),
  (1014, 'Encabezado: validacionDepartamentoCot35_36', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validacionDepartamentoCot35_36'),
  (1015, 'Encabezado: validarPlanillaAsociada', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarPlanillaAsociada'),
  (1016, 'Encabezado: validarFechaPagoPlanillaAsociada', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarFechaPagoPlanillaAsociada'),
  (1017, 'Encabezado: validarTipoPersona54', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarTipoPersona54'),
  (1018, 'Encabezado: validarNaturaleza54', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarNaturaleza54'),
  (1019, 'Encabezado: validarClaseAportante54', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarClaseAportante54'),
  (1020, 'Encabezado: validarClaseAportanteVsCotizante', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarClaseAportanteVsCotizante'),
  (1021, 'Encabezado: validarAportantePlanillaX', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarAportantePlanillaX'),
  (1022, 'Encabezado: validarClaseAportante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarClaseAportante'),
  (1023, 'Encabezado: validartTipoPersona', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validartTipoPersona'),
  (1024, 'Encabezado: validarNaturalezaAportante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarNaturalezaAportante'),
  (1025, 'Encabezado: validarFormaPresentacion', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarFormaPresentacion'),
  (1026, 'Encabezado: validarDigitoVerificacion', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarDigitoVerificacion'),
  (1027, 'Encabezado: validarDepartamento', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarDepartamento'),
  (1028, 'Encabezado: validarMunicipio', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarMunicipio'),
  (1029, 'Encabezado: validarTipoDocRepresentante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarTipoDocRepresentante'),
  (1030, 'Encabezado: validarNumDocRepresentante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarNumDocRepresentante'),
  (1031, 'Encabezado: validarPrimerApellidoRepresentante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarPrimerApellidoRepresentante'),
  (1032, 'Encabezado: validarPrimerNombreRepresentante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarPrimerNombreRepresentante'),
  (1033, 'Encabezado: validarSegundoApellidoRepresentante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarSegundoApellidoRepresentante'),
  (1034, 'Encabezado: validarSegundoNombreRepresentante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarSegundoNombreRepresentante'),
  (1035, 'Encabezado: validarNumeroDocAportante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarNumeroDocAportante'),
  (1036, 'Encabezado: validarTipoDocAportante', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarTipoDocAportante'),
  (1037, 'Encabezado: validarNombreSucursal', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarNombreSucursal'),
  (1038, 'Encabezado: validarCodigoArl', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarCodigoArl'),
  (1039, 'Encabezado: validarFechaUltimaActualizacion', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarFechaUltimaActualizacion'),
  (1040, 'Encabezado: validarFechaMatriculaMercantil', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarFechaMatriculaMercantil'),
  (1041, 'Encabezado: validarTipoAccion', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarTipoAccion'),
  (1042, 'Encabezado: validarActividadEconomica', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarActividadEconomica'),
  (1043, 'Encabezado: validarCodigoSucursal', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarCodigoSucursal'),
  (1044, 'Encabezado: validarDireccionCorrespondencia', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarDireccionCorrespondencia'),
  (1045, 'Encabezado: validarTelefono', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarTelefono'),
  (1046, 'Encabezado: validarFax', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarFax'),
  (1047, 'Encabezado: validarFechaPago', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarFechaPago'),
  (1048, 'Encabezado: validarDatosAdministradora', 'encabezado', 'net.dordelix.validaciones.validador.ValidadorEncabezado', 'validarDatosAdministradora'),
  (1049, 'Detalle: validarConsecutivo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarConsecutivo'),
  (1050, 'Detalle: validarNumeroDocumento', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarNumeroDocumento'),
  (1051, 'Detalle: validarTipoDoc', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarTipoDoc'),
  (1052, 'Detalle: validarTipoDocCot34_35_36', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarTipoDocCot34_35_36'),
  (1053, 'Detalle: validarEmpleadosPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarEmpleadosPlanillaF'),
  (1054, 'Detalle: validarPlanillaANovedadIng', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarPlanillaANovedadIng'),
  (1055, 'Detalle: validarPrimerNombreDobleLinea', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarPrimerNombreDobleLinea'),
  (1056, 'Detalle: validarSegundoNombreDobleLinea', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarSegundoNombreDobleLinea'),
  (1057, 'Detalle: validarPrimerApellidoDobleLinea', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarPrimerApellidoDobleLinea'),
  (1058, 'Detalle: validarTipoDocumentoVsNovedadColombianoExterior', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarTipoDocumentoVsNovedadColombianoExterior'),
  (1059, 'Detalle: validarSegundoApellidoDobleLinea', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarSegundoApellidoDobleLinea'),
  (1060, 'Detalle: validarEntidadesRepetidos', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarEntidadesRepetidos'),
  (1061, 'Detalle: validarDepartamento', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarDepartamento'),
  (1062, 'Detalle: validarMunicipio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarMunicipio'),
  (1063, 'Detalle: validarPrimerApellido', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarPrimerApellido'),
  (1064, 'Detalle: validarPrimerNombre', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarPrimerNombre'),
  (1065, 'Detalle: validarUPCAdicional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarUPCAdicional'),
  (1066, 'Detalle: validarCentroTrabajo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarCentroTrabajo'),
  (1067, 'Detalle: validarHorasLaboradas', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarHorasLaboradas'),
  (1068, 'Detalle: validarFechaRadicacionExt', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarFechaRadicacionExt'),
  (1069, 'Detalle: validarNitCot58', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarNitCot58'),
  (1070, 'Detalle: validarDiferenciaEnValores', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarDiferenciaEnValores'),
  (1071, 'Detalle: validarClaseRiesgo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarClaseRiesgo'),
  (1072, 'Detalle: validarTipoCotizante', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarTipoCotizante'),
  (1073, 'Detalle: validarIndicadorTarifaEspecial', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarIndicadorTarifaEspecial'),
  (1074, 'Detalle: validarDetalleVsEncabezadoDepartamento', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarDetalleVsEncabezadoDepartamento'),
  (1075, 'Detalle: validarCambioTipoCotizantePlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarCambioTipoCotizantePlanillaN'),
  (1076, 'Detalle: validarCambioTipoCotizante', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarCambioTipoCotizante'),
  (1077, 'Detalle: validarCorreccionPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarCorreccionPlanillaN'),
  (1078, 'Detalle: validarDepartamentoMunicipioLineas', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarDepartamentoMunicipioLineas'),
  (1079, 'Detalle: validarDiferenciasLineaAPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarDiferenciasLineaAPlanillaN'),
  (1080, 'Detalle: validarCotizante51', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarCotizante51'),
  (1081, 'Detalle: validarExtranjeroLineas', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarExtranjeroLineas'),
  (1082, 'Detalle: validarCodigoArl', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDetalle', 'validarCodigoArl'),
  (1083, 'Entidad: salud', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'salud'),
  (1084, 'Entidad: saludNo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'saludNo'),
  (1085, 'Entidad: saludObligatorio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'saludObligatorio'),
  (1086, 'Entidad: pension', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'pension'),
  (1087, 'Entidad: riesgos', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'riesgos'),
  (1088, 'Entidad: cajas', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'cajas'),
  (1089, 'Entidad: cajasNo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'cajasNo'),
  (1090, 'Entidad: pensionNo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'pensionNo'),
  (1091, 'Entidad: riesgosNo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'riesgosNo'),
  (1092, 'Entidad: pensionCot36', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'pensionCot36'),
  (1093, 'Entidad: cajasOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'cajasOpcional'),
  (1094, 'Entidad: saludOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'saludOpcional'),
  (1095, 'Entidad: pensionOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'pensionOpcional'),
  (1096, 'Entidad: saludCot34', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'saludCot34'),
  (1097, 'Entidad: validarPensionPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'validarPensionPlanillaF'),
  (1098, 'Entidad: validarSaludPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'validarSaludPlanillaF'),
  (1099, 'Entidad: pensionYcajasOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'pensionYcajasOpcional'),
  (1100, 'Entidad: cajasPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'cajasPlanillaU'),
  (1101, 'Entidad: saludPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'saludPlanillaU'),
  (1102, 'Entidad: pensionPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'pensionPlanillaU'),
  (1103, 'Entidad: aportePlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'aportePlanillaU'),
  (1104, 'Entidad: riesgosIndependiente', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'riesgosIndependiente'),
  (1105, 'Entidad: riesgosNoIndependiente', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'riesgosNoIndependiente'),
  (1106, 'Entidad: pensionPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'pensionPlanillaN'),
  (1107, 'Entidad: saludPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'saludPlanillaN'),
  (1108, 'Entidad: riesgosPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'riesgosPlanillaN'),
  (1109, 'Entidad: cajasPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'cajasPlanillaN'),
  (1110, 'Entidad: pensionTraslado', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'pensionTraslado'),
  (1111, 'Entidad: saludTraslado', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'saludTraslado'),
  (1112, 'Entidad: riesgosOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'riesgosOpcional'),
  (1113, 'Entidad: pensionCot33', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'pensionCot33'),
  (1114, 'Entidad: validarDetalleVsEncabezadoArl', 'detalle', 'net.dordelix.validaciones.validador.ValidadorEntidad', 'validarDetalleVsEncabezadoArl'),
  (1115, 'Días: saludEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'saludEnCero'),
  (1116, 'Días: pensionSinNovedad0_30', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'pensionSinNovedad0_30'),
  (1117, 'Días: pensionSubtipoCotizante', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'pensionSubtipoCotizante'),
  (1118, 'Días: riesgo30', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'riesgo30'),
  (1119, 'Días: cajaSinNovedad30', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'cajaSinNovedad30'),
  (1120, 'Días: salud30', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'salud30'),
  (1121, 'Días: pension30', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'pension30'),
  (1122, 'Días: cajaEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'cajaEnCero'),
  (1123, 'Días: riesgoEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'riesgoEnCero'),
  (1124, 'Días: riesgoOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'riesgoOpcional'),
  (1125, 'Días: saludEnCeroOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'saludEnCeroOpcional'),
  (1126, 'Días: cajasEnCeroOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'cajasEnCeroOpcional'),
  (1127, 'Días: saludCot34', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'saludCot34'),
  (1128, 'Días: riesgoCot34', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'riesgoCot34'),
  (1129, 'Días: validarPensionPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'validarPensionPlanillaF'),
  (1130, 'Días: validarSaludPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'validarSaludPlanillaF'),
  (1131, 'Días: validarPensionCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'validarPensionCero'),
  (1132, 'Días: validarPensionOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'validarPensionOpcional'),
  (1133, 'Días: pension', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'pension'),
  (1134, 'Días: salud', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'salud'),
  (1135, 'Días: cajas', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'cajas'),
  (1136, 'Días: riesgos', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'riesgos'),
  (1137, 'Días: validarPensionOpcional53', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'validarPensionOpcional53'),
  (1138, 'Días: pensionOpcionalDias30', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'pensionOpcionalDias30'),
  (1139, 'Días: cajasPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'cajasPlanillaU'),
  (1140, 'Días: saludPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'saludPlanillaU'),
  (1141, 'Días: pensionPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'pensionPlanillaU'),
  (1142, 'Días: riesgosPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'riesgosPlanillaU'),
  (1143, 'Días: diasIgualesSubsistema', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'diasIgualesSubsistema'),
  (1144, 'Días: cajasCot55', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'cajasCot55'),
  (1145, 'Días: cajasCot51', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'cajasCot51'),
  (1146, 'Días: pensionPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'pensionPlanillaN'),
  (1147, 'Días: saludPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'saludPlanillaN'),
  (1148, 'Días: riesgosPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'riesgosPlanillaN'),
  (1149, 'Días: riesgo30SinImportarIrp', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'riesgo30SinImportarIrp'),
  (1150, 'Días: cajasPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'cajasPlanillaN'),
  (1151, 'Días: pensionOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'pensionOpcional'),
  (1152, 'Días: pensionCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorDias', 'pensionCero'),
  (1153, 'Características: noExonerado', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'noExonerado'),
  (1154, 'Características: sinIrp', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'sinIrp'),
  (1155, 'Características: validaDepartamentoCot34', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'validaDepartamentoCot34'),
  (1156, 'Características: validaDepartamentoCot35_36', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'validaDepartamentoCot35_36'),
  (1157, 'Características: validarExonerado', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'validarExonerado'),
  (1158, 'Características: validarSalarioIntegralNo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'validarSalarioIntegralNo'),
  (1159, 'Características: validarCamposQueDebenSerVacioCeroParaActivos', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'validarCamposQueDebenSerVacioCeroParaActivos'),
  (1160, 'Características: validarCamposQueDebenSerVacioCeroParaPensionados', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'validarCamposQueDebenSerVacioCeroParaPensionados'),
  (1161, 'Características: validarSubtipo10ColombianoExterior', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'validarSubtipo10ColombianoExterior'),
  (1162, 'Características: validarAportaAUnSubsistema', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'validarAportaAUnSubsistema'),
  (1163, 'Características: validarSalarioIntegral', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCaracteristicas', 'validarSalarioIntegral'),
  (1164, 'Novedades: validarNovedadING', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadING'),
  (1165, 'Novedades: validarNovedadRET', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadRET'),
  (1166, 'Novedades: validarNovedadVST', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadVST'),
  (1167, 'Novedades: validarNovedadVSP', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadVSP'),
  (1168, 'Novedades: validarNovedadSLN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadSLN'),
  (1169, 'Novedades: validarNovedadIGE', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadIGE'),
  (1170, 'Novedades: validarNovedadLMA', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadLMA'),
  (1171, 'Novedades: validarNovedadVAC', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadVAC'),
  (1172, 'Novedades: validarNovedadTDE', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadTDE'),
  (1173, 'Novedades: validarNovedadTAE', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadTAE'),
  (1174, 'Novedades: validarNovedadTDP', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadTDP'),
  (1175, 'Novedades: validarNovedadTAP', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadTAP'),
  (1176, 'Novedades: validarNovedadAVP', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadAVP'),
  (1177, 'Novedades: validarNovedadIRP', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadIRP'),
  (1178, 'Novedades: validarNovedadVTE', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadVTE'),
  (1179, 'Novedades: validarNovedadVCT', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadVCT'),
  (1180, 'Novedades: validarNovedadesPlanillaJ', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadesPlanillaJ'),
  (1181, 'Novedades: validarNovedadCotizante33', 'detalle', 'net.dordelix.validaciones.validador.ValidadorNovedades', 'validarNovedadCotizante33'),
  (1182, 'IBC: saludEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'saludEnCero'),
  (1183, 'IBC: pension', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'pension'),
  (1184, 'IBC: pensionSubtipoCotizante', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'pensionSubtipoCotizante'),
  (1185, 'IBC: riesgosSalarioMinimo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'riesgosSalarioMinimo'),
  (1186, 'IBC: cajas', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'cajas'),
  (1187, 'IBC: salud', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'salud'),
  (1188, 'IBC: riesgoEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'riesgoEnCero'),
  (1189, 'IBC: cajaEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'cajaEnCero'),
  (1190, 'IBC: pensionNoObligatoria', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'pensionNoObligatoria'),
  (1191, 'IBC: salarioBasico', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'salarioBasico'),
  (1192, 'IBC: pensionCot34', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'pensionCot34'),
  (1193, 'IBC: saludCot35', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'saludCot35'),
  (1194, 'IBC: riesgosNoObligatoria', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'riesgosNoObligatoria'),
  (1195, 'IBC: riesgosObligatorio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'riesgosObligatorio'),
  (1196, 'IBC: saludNoObligatoria', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'saludNoObligatoria'),
  (1197, 'IBC: cajasNoObligatoria', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'cajasNoObligatoria'),
  (1198, 'IBC: salarioCot34_35_36', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'salarioCot34_35_36'),
  (1199, 'IBC: saludCot34', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'saludCot34'),
  (1200, 'IBC: riesgoCot34', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'riesgoCot34'),
  (1201, 'IBC: validarPensionPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'validarPensionPlanillaF'),
  (1202, 'IBC: validarSaludPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'validarSaludPlanillaF'),
  (1203, 'IBC: validarPensionCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'validarPensionCero'),
  (1204, 'IBC: salario', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'salario'),
  (1205, 'IBC: cajasPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'cajasPlanillaU'),
  (1206, 'IBC: saludPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'saludPlanillaU'),
  (1207, 'IBC: pensionPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'pensionPlanillaU'),
  (1208, 'IBC: riesgosPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'riesgosPlanillaU'),
  (1209, 'IBC: salarioCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'salarioCero'),
  (1210, 'IBC: cajasCot55', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'cajasCot55'),
  (1211, 'IBC: riesgosCot55', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'riesgosCot55'),
  (1212, 'IBC: validarIbcOtrosParafiscales', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'validarIbcOtrosParafiscales'),
  (1213, 'IBC: validarIbcOtrosParafiscalesCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'validarIbcOtrosParafiscalesCero'),
  (1214, 'IBC: pensionPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'pensionPlanillaN'),
  (1215, 'IBC: saludPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'saludPlanillaN'),
  (1216, 'IBC: riesgosPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'riesgosPlanillaN'),
  (1217, 'IBC: cajasPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'cajasPlanillaN'),
  (1218, 'IBC: otrosParafiscalesPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'otrosParafiscalesPlanillaN'),
  (1219, 'IBC: pensionCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'pensionCero'),
  (1220, 'IBC: cajasMadreSustituta', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'cajasMadreSustituta'),
  (1221, 'IBC: saludMadreSustituta', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'saludMadreSustituta'),
  (1222, 'IBC: pensionMadreSustituta', 'detalle', 'net.dordelix.validaciones.validador.ValidadorIBC', 'pensionMadreSustituta'),
  (1223, 'Tarifa: salud', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'salud'),
  (1224, 'Tarifa: pension', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'pension'),
  (1225, 'Tarifa: pensionSlnCot51', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'pensionSlnCot51'),
  (1226, 'Tarifa: pensionSubtipoCotizante', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'pensionSubtipoCotizante'),
  (1227, 'Tarifa: riesgos', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'riesgos'),
  (1228, 'Tarifa: cajas', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'cajas'),
  (1229, 'Tarifa: cajasSln', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'cajasSln'),
  (1230, 'Tarifa: senaCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'senaCero'),
  (1231, 'Tarifa: icbfCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'icbfCero'),
  (1232, 'Tarifa: esapCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'esapCero'),
  (1233, 'Tarifa: minCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'minCero'),
  (1234, 'Tarifa: cajaEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'cajaEnCero'),
  (1235, 'Tarifa: cajasCotizante51', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'cajasCotizante51'),
  (1236, 'Tarifa: riesgosEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'riesgosEnCero'),
  (1237, 'Tarifa: pensionNoObligatoria', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'pensionNoObligatoria'),
  (1238, 'Tarifa: saludNoObligatoria', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'saludNoObligatoria'),
  (1239, 'Tarifa: cajaNoObligatoria', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'cajaNoObligatoria'),
  (1240, 'Tarifa: riesgosNoObligatoria', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'riesgosNoObligatoria'),
  (1241, 'Tarifa: pensionCot36', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'pensionCot36'),
  (1242, 'Tarifa: saludCot34', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'saludCot34'),
  (1243, 'Tarifa: validarPensionPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'validarPensionPlanillaF'),
  (1244, 'Tarifa: validarSaludPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'validarSaludPlanillaF'),
  (1245, 'Tarifa: validarPensionCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'validarPensionCero'),
  (1246, 'Tarifa: saludNo', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'saludNo'),
  (1247, 'Tarifa: claseRiesgoCuatro', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'claseRiesgoCuatro'),
  (1248, 'Tarifa: senaObligatorio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'senaObligatorio'),
  (1249, 'Tarifa: icbfObligatorio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'icbfObligatorio'),
  (1250, 'Tarifa: esapObligatorio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'esapObligatorio'),
  (1251, 'Tarifa: minObligatorio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'minObligatorio'),
  (1252, 'Tarifa: cajasPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'cajasPlanillaU'),
  (1253, 'Tarifa: saludPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'saludPlanillaU'),
  (1254, 'Tarifa: pensionPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'pensionPlanillaU'),
  (1255, 'Tarifa: riesgosPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'riesgosPlanillaU'),
  (1256, 'Tarifa: senaPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'senaPlanillaU'),
  (1257, 'Tarifa: icbfPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'icbfPlanillaU'),
  (1258, 'Tarifa: minPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'minPlanillaU'),
  (1259, 'Tarifa: esapPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'esapPlanillaU'),
  (1260, 'Tarifa: senaOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'senaOpcional'),
  (1261, 'Tarifa: icbfOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'icbfOpcional'),
  (1262, 'Tarifa: pensionPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'pensionPlanillaN'),
  (1263, 'Tarifa: saludPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'saludPlanillaN'),
  (1264, 'Tarifa: riesgosPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'riesgosPlanillaN'),
  (1265, 'Tarifa: cajasPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'cajasPlanillaN'),
  (1266, 'Tarifa: senaPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'senaPlanillaN'),
  (1267, 'Tarifa: icbfPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'icbfPlanillaN'),
  (1268, 'Tarifa: esapPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'esapPlanillaN'),
  (1269, 'Tarifa: minPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'minPlanillaN'),
  (1270, 'Tarifa: esapOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'esapOpcional'),
  (1271, 'Tarifa: minOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'minOpcional'),
  (1272, 'Tarifa: pensionCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorTarifa', 'pensionCero'),
  (1273, 'Cotización: saludEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'saludEnCero'),
  (1274, 'Cotización: pension', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'pension'),
  (1275, 'Cotización: pensionSubtipoCotizante', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'pensionSubtipoCotizante'),
  (1276, 'Cotización: riesgos', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'riesgos'),
  (1277, 'Cotización: cajas', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'cajas'),
  (1278, 'Cotización: senaEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'senaEnCero'),
  (1279, 'Cotización: icbfEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'icbfEnCero'),
  (1280, 'Cotización: esapEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'esapEnCero'),
  (1281, 'Cotización: minEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'minEnCero'),
  (1282, 'Cotización: totalCotizacionpension', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'totalCotizacionpension'),
  (1283, 'Cotización: aporteVoluntarioCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'aporteVoluntarioCero'),
  (1284, 'Cotización: cotizacionVoluntarioCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'cotizacionVoluntarioCero'),
  (1285, 'Cotización: totalCotizacionpension51', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'totalCotizacionpension51'),
  (1286, 'Cotización: salud', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'salud'),
  (1287, 'Cotización: cajasEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'cajasEnCero'),
  (1288, 'Cotización: riesgosEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'riesgosEnCero'),
  (1289, 'Cotización: pensionNoObligatoria', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'pensionNoObligatoria'),
  (1290, 'Cotización: riesgoOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'riesgoOpcional'),
  (1291, 'Cotización: saludEnCeroOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'saludEnCeroOpcional'),
  (1292, 'Cotización: cajasEnCeroOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'cajasEnCeroOpcional'),
  (1293, 'Cotización: validarPensionPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validarPensionPlanillaF'),
  (1294, 'Cotización: validarSaludPlanillaF', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validarSaludPlanillaF'),
  (1295, 'Cotización: validarPensionCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validarPensionCero'),
  (1296, 'Cotización: validarFondoSolidaridadCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validarFondoSolidaridadCero'),
  (1297, 'Cotización: validarFondoSubsistenciaCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validarFondoSubsistenciaCero'),
  (1298, 'Cotización: senaObligatorio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'senaObligatorio'),
  (1299, 'Cotización: icbfObligatorio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'icbfObligatorio'),
  (1300, 'Cotización: validarFondoSolidaridad', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validarFondoSolidaridad'),
  (1301, 'Cotización: validarFondoSubsistencia', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validarFondoSubsistencia'),
  (1302, 'Cotización: esapObligatorio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'esapObligatorio'),
  (1303, 'Cotización: minObligatorio', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'minObligatorio'),
  (1304, 'Cotización: cajasPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'cajasPlanillaU'),
  (1305, 'Cotización: saludPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'saludPlanillaU'),
  (1306, 'Cotización: pensionPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'pensionPlanillaU'),
  (1307, 'Cotización: riesgosPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'riesgosPlanillaU'),
  (1308, 'Cotización: senaPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'senaPlanillaU'),
  (1309, 'Cotización: icbfPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'icbfPlanillaU'),
  (1310, 'Cotización: minPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'minPlanillaU'),
  (1311, 'Cotización: esapPlanillaU', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'esapPlanillaU'),
  (1312, 'Cotización: validarFondoSolidaridadX', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validarFondoSolidaridadX'),
  (1313, 'Cotización: validarFondoSubsistemaX', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validarFondoSubsistemaX'),
  (1314, 'Cotización: validaAporteVoluntario', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validaAporteVoluntario'),
  (1315, 'Cotización: validaTotalPension', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'validaTotalPension'),
  (1316, 'Cotización: pensionPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'pensionPlanillaN'),
  (1317, 'Cotización: saludPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'saludPlanillaN'),
  (1318, 'Cotización: riesgosPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'riesgosPlanillaN'),
  (1319, 'Cotización: cajasPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'cajasPlanillaN'),
  (1320, 'Cotización: senaPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'senaPlanillaN'),
  (1321, 'Cotización: icbfPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'icbfPlanillaN'),
  (1322, 'Cotización: esapPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'esapPlanillaN'),
  (1323, 'Cotización: minPlanillaN', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'minPlanillaN'),
  (1324, 'Cotización: senaOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'senaOpcional'),
  (1325, 'Cotización: icbfOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'icbfOpcional'),
  (1326, 'Cotización: esapOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'esapOpcional'),
  (1327, 'Cotización: minOpcional', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'minOpcional'),
  (1328, 'Cotización: pensionEnCero', 'detalle', 'net.dordelix.validaciones.validador.ValidadorCotizacion', 'pensionEnCero');

-- Grupos: cada fila es (grupo, orden, clase, método).
INSERT INTO grupo_validaciones_x_validacion (id_grupo_validacion, id_validacion, orden)
SELECT g.grupo, v.id, g.orden
FROM (VALUES
  -- 1001: Encabezado de la planilla del aportante
  (1001, 1, 'ValidadorEncabezado', 'validarRazonSocial'),
  (1001, 2, 'ValidadorEncabezado', 'validarInformacionAportante'),
  (1001, 3, 'ValidadorEncabezado', 'validarCodigoOperador'),
  (1001, 4, 'ValidadorEncabezado', 'validarTipoAportante'),
  (1001, 5, 'ValidadorEncabezado', 'validarAportanteLey1429'),
  (1001, 6, 'ValidadorEncabezado', 'validarNumeroEmpleados'),
  (1001, 7, 'ValidadorEncabezado', 'validarPeriodoSalud'), (1001, 8, 'ValidadorEncabezado', 'validarTipoPlanilla'),
  (1001, 10, 'ValidadorEncabezado', 'validarPlanillaAsociada'),
  (1001, 11, 'ValidadorEncabezado', 'validarFechaPagoPlanillaAsociada'),
  (1001, 12, 'ValidadorEncabezado', 'validarAportantePlanillaX'),
  (1001, 13, 'ValidadorEncabezado', 'validarClaseAportante'),
  (1001, 14, 'ValidadorEncabezado', 'validartTipoPersona'),
  (1001, 15, 'ValidadorEncabezado', 'validarNaturalezaAportante'),
  (1001, 16, 'ValidadorEncabezado', 'validarFormaPresentacion'),
  (1001, 17, 'ValidadorEncabezado', 'validarDigitoVerificacion'),
  (1001, 18, 'ValidadorEncabezado', 'validarDepartamento'), (1001, 19, 'ValidadorEncabezado', 'validarMunicipio'),
  (1001, 20, 'ValidadorEncabezado', 'validarTipoDocRepresentante'),
  (1001, 21, 'ValidadorEncabezado', 'validarNumDocRepresentante'),
  (1001, 22, 'ValidadorEncabezado', 'validarPrimerApellidoRepresentante'),
  (1001, 23, 'ValidadorEncabezado', 'validarPrimerNombreRepresentante'),
  (1001, 24, 'ValidadorEncabezado', 'validarSegundoApellidoRepresentante'),
  (1001, 25, 'ValidadorEncabezado', 'validarSegundoNombreRepresentante'),
  (1001, 26, 'ValidadorEncabezado', 'validarNumeroDocAportante'),
  (1001, 27, 'ValidadorEncabezado', 'validarTipoDocAportante'),
  (1001, 28, 'ValidadorEncabezado', 'validarNombreSucursal'), (1001, 29, 'ValidadorEncabezado', 'validarCodigoArl'),
  (1001, 30, 'ValidadorEncabezado', 'validarFechaUltimaActualizacion'),
  (1001, 31, 'ValidadorEncabezado', 'validarFechaMatriculaMercantil'),
  (1001, 32, 'ValidadorEncabezado', 'validarTipoAccion'),
  (1001, 33, 'ValidadorEncabezado', 'validarActividadEconomica'),
  (1001, 34, 'ValidadorEncabezado', 'validarCodigoSucursal'),
  (1001, 35, 'ValidadorEncabezado', 'validarDireccionCorrespondencia'),
  (1001, 36, 'ValidadorEncabezado', 'validarTelefono'), (1001, 37, 'ValidadorEncabezado', 'validarFax'),
  (1001, 38, 'ValidadorEncabezado', 'validarFechaPago'),
  (1001, 39, 'ValidadorEncabezado', 'validarDatosAdministradora'),
  -- 1002: Encabezado de los archivos de las administradoras
  (1002, 1, 'ValidadorEncabezado', 'validarRazonSocial'), (1002, 2, 'ValidadorEncabezado', 'validarCodigoOperador'),
  (1002, 3, 'ValidadorEncabezado', 'validarAportanteLey1429'),
  (1002, 4, 'ValidadorEncabezado', 'validarNumeroEmpleados'),
  (1002, 5, 'ValidadorEncabezado', 'validarPeriodoSalud'),
  (1002, 7, 'ValidadorEncabezado', 'validarPlanillaAsociada'),
  (1002, 8, 'ValidadorEncabezado', 'validarFechaPagoPlanillaAsociada'),
  (1002, 9, 'ValidadorEncabezado', 'validarAportantePlanillaX'),
  (1002, 10, 'ValidadorEncabezado', 'validarClaseAportante'),
  (1002, 11, 'ValidadorEncabezado', 'validartTipoPersona'),
  (1002, 12, 'ValidadorEncabezado', 'validarNaturalezaAportante'),
  (1002, 13, 'ValidadorEncabezado', 'validarFormaPresentacion'),
  (1002, 14, 'ValidadorEncabezado', 'validarDigitoVerificacion'),
  (1002, 15, 'ValidadorEncabezado', 'validarTipoDocAportante'),
  (1002, 16, 'ValidadorEncabezado', 'validarNombreSucursal'), (1002, 17, 'ValidadorEncabezado', 'validarCodigoArl'),
  (1002, 18, 'ValidadorEncabezado', 'validarCodigoSucursal'), (1002, 19, 'ValidadorEncabezado', 'validarFechaPago'),
  (1002, 20, 'ValidadorEncabezado', 'validarDatosAdministradora'),
  -- 1010: Detalle: identificación, nombres, ubicación y tipo de cotizante
  (1010, 1, 'ValidadorEncabezado', 'tipoAportanteCot52'), (1010, 2, 'ValidadorEncabezado', 'aportanteCot34'),
  (1010, 3, 'ValidadorEncabezado', 'validacionDepartamentoCot34'),
  (1010, 4, 'ValidadorEncabezado', 'validacionDepartamentoCot35_36'),
  (1010, 5, 'ValidadorEncabezado', 'validarTipoPersona54'), (1010, 6, 'ValidadorEncabezado', 'validarNaturaleza54'),
  (1010, 7, 'ValidadorEncabezado', 'validarClaseAportante54'),
  (1010, 8, 'ValidadorEncabezado', 'validarClaseAportanteVsCotizante'),
  (1010, 9, 'ValidadorDetalle', 'validarConsecutivo'), (1010, 10, 'ValidadorDetalle', 'validarNumeroDocumento'),
  (1010, 11, 'ValidadorDetalle', 'validarTipoDoc'),
  (1010, 12, 'ValidadorDetalle', 'validarTipoDocumentoVsNovedadColombianoExterior'),
  (1010, 13, 'ValidadorDetalle', 'validarExtranjeroLineas'), (1010, 14, 'ValidadorDetalle', 'validarNitCot58'),
  (1010, 15, 'ValidadorDetalle', 'validarPrimerApellido'), (1010, 16, 'ValidadorDetalle', 'validarPrimerNombre'),
  (1010, 17, 'ValidadorDetalle', 'validarPrimerNombreDobleLinea'),
  (1010, 18, 'ValidadorDetalle', 'validarSegundoNombreDobleLinea'),
  (1010, 19, 'ValidadorDetalle', 'validarPrimerApellidoDobleLinea'),
  (1010, 20, 'ValidadorDetalle', 'validarSegundoApellidoDobleLinea'),
  (1010, 21, 'ValidadorDetalle', 'validarDepartamento'), (1010, 22, 'ValidadorDetalle', 'validarMunicipio'),
  (1010, 23, 'ValidadorDetalle', 'validarDetalleVsEncabezadoDepartamento'),
  (1010, 24, 'ValidadorDetalle', 'validarDepartamentoMunicipioLineas'),
  (1010, 25, 'ValidadorDetalle', 'validarTipoCotizante'),
  (1010, 26, 'ValidadorDetalle', 'validarCambioTipoCotizante'),
  (1010, 27, 'ValidadorDetalle', 'validarFechaRadicacionExt'),
  (1010, 28, 'ValidadorDetalle', 'validarIndicadorTarifaEspecial'),
  (1010, 29, 'ValidadorDetalle', 'validarClaseRiesgo'), (1010, 30, 'ValidadorDetalle', 'validarCentroTrabajo'),
  (1010, 31, 'ValidadorDetalle', 'validarHorasLaboradas'), (1010, 32, 'ValidadorDetalle', 'validarUPCAdicional'),
  (1010, 33, 'ValidadorDetalle', 'validarEntidadesRepetidos'),
  (1010, 34, 'ValidadorDetalle', 'validarPlanillaANovedadIng'), (1010, 35, 'ValidadorDetalle', 'validarCodigoArl'),
  -- 1011: Administradoras: deciden por sí mismas si el tipo aporta
  (1011, 1, 'ValidadorEntidad', 'salud'), (1011, 2, 'ValidadorEntidad', 'pension'),
  (1011, 3, 'ValidadorEntidad', 'riesgos'), (1011, 4, 'ValidadorEntidad', 'cajas'),
  -- 1012: Días
  (1012, 1, 'ValidadorDias', 'pension'), (1012, 2, 'ValidadorDias', 'salud'), (1012, 3, 'ValidadorDias', 'riesgos'),
  (1012, 4, 'ValidadorDias', 'cajas'),
  -- 1013: IBC
  (1013, 1, 'ValidadorIBC', 'pension'), (1013, 2, 'ValidadorIBC', 'salud'),
  (1013, 3, 'ValidadorIBC', 'riesgosObligatorio'), (1013, 4, 'ValidadorIBC', 'cajas'),
  (1013, 5, 'ValidadorIBC', 'validarIbcOtrosParafiscales'),
  -- 1014: Tarifas
  (1014, 1, 'ValidadorTarifa', 'pension'), (1014, 2, 'ValidadorTarifa', 'salud'),
  (1014, 3, 'ValidadorTarifa', 'riesgos'), (1014, 4, 'ValidadorTarifa', 'cajas'),
  (1014, 5, 'ValidadorTarifa', 'senaObligatorio'), (1014, 6, 'ValidadorTarifa', 'icbfObligatorio'),
  (1014, 7, 'ValidadorTarifa', 'esapObligatorio'), (1014, 8, 'ValidadorTarifa', 'minObligatorio'),
  -- 1015: Cotizaciones
  (1015, 1, 'ValidadorCotizacion', 'pension'), (1015, 2, 'ValidadorCotizacion', 'salud'),
  (1015, 3, 'ValidadorCotizacion', 'riesgos'), (1015, 4, 'ValidadorCotizacion', 'cajas'),
  (1015, 5, 'ValidadorCotizacion', 'senaObligatorio'), (1015, 6, 'ValidadorCotizacion', 'icbfObligatorio'),
  (1015, 7, 'ValidadorCotizacion', 'esapObligatorio'), (1015, 8, 'ValidadorCotizacion', 'minObligatorio'),
  -- 1016: Novedades
  (1016, 1, 'ValidadorNovedades', 'validarNovedadING'), (1016, 2, 'ValidadorNovedades', 'validarNovedadRET'),
  (1016, 3, 'ValidadorNovedades', 'validarNovedadTDE'), (1016, 4, 'ValidadorNovedades', 'validarNovedadTAE'),
  (1016, 5, 'ValidadorNovedades', 'validarNovedadTDP'), (1016, 6, 'ValidadorNovedades', 'validarNovedadTAP'),
  (1016, 7, 'ValidadorNovedades', 'validarNovedadVSP'), (1016, 8, 'ValidadorNovedades', 'validarNovedadVTE'),
  (1016, 9, 'ValidadorNovedades', 'validarNovedadVST'), (1016, 10, 'ValidadorNovedades', 'validarNovedadSLN'),
  (1016, 11, 'ValidadorNovedades', 'validarNovedadIGE'), (1016, 12, 'ValidadorNovedades', 'validarNovedadLMA'),
  (1016, 13, 'ValidadorNovedades', 'validarNovedadVAC'), (1016, 14, 'ValidadorNovedades', 'validarNovedadAVP'),
  (1016, 15, 'ValidadorNovedades', 'validarNovedadVCT'), (1016, 16, 'ValidadorNovedades', 'validarNovedadIRP'),
  -- 1017: Características del cotizante
  (1017, 1, 'ValidadorCaracteristicas', 'validarExonerado'),
  (1017, 2, 'ValidadorCaracteristicas', 'validarSalarioIntegral'),
  (1017, 3, 'ValidadorCaracteristicas', 'validarSubtipo10ColombianoExterior'),
  (1017, 4, 'ValidadorCaracteristicas', 'validarAportaAUnSubsistema'),
  (1017, 5, 'ValidadorCaracteristicas', 'validarCamposQueDebenSerVacioCeroParaActivos'),
  (1017, 6, 'ValidadorCaracteristicas', 'validaDepartamentoCot34'),
  (1017, 7, 'ValidadorCaracteristicas', 'validaDepartamentoCot35_36'),
  -- 1018: Traslados, subtipos, salario y reglas de un tipo que cada método decide por sí mismo
  (1018, 1, 'ValidadorEntidad', 'pensionTraslado'), (1018, 2, 'ValidadorEntidad', 'saludTraslado'),
  (1018, 3, 'ValidadorEntidad', 'pensionCot36'), (1018, 4, 'ValidadorDias', 'pensionSubtipoCotizante'),
  (1018, 5, 'ValidadorIBC', 'salarioBasico'), (1018, 6, 'ValidadorTarifa', 'pensionSubtipoCotizante'),
  (1018, 7, 'ValidadorTarifa', 'cajasCotizante51'), (1018, 8, 'ValidadorCotizacion', 'pensionSubtipoCotizante'),
  -- 1020: Planilla N
  (1020, 1, 'ValidadorDetalle', 'validarDiferenciaEnValores'),
  (1020, 2, 'ValidadorDetalle', 'validarCambioTipoCotizantePlanillaN'),
  (1020, 3, 'ValidadorDetalle', 'validarCorreccionPlanillaN'),
  (1020, 4, 'ValidadorDetalle', 'validarDiferenciasLineaAPlanillaN'),
  (1020, 5, 'ValidadorEntidad', 'pensionPlanillaN'), (1020, 6, 'ValidadorEntidad', 'saludPlanillaN'),
  (1020, 7, 'ValidadorEntidad', 'riesgosPlanillaN'), (1020, 8, 'ValidadorEntidad', 'cajasPlanillaN'),
  (1020, 9, 'ValidadorDias', 'pensionPlanillaN'), (1020, 10, 'ValidadorDias', 'saludPlanillaN'),
  (1020, 11, 'ValidadorDias', 'riesgosPlanillaN'), (1020, 12, 'ValidadorDias', 'cajasPlanillaN'),
  (1020, 13, 'ValidadorIBC', 'pensionPlanillaN'), (1020, 14, 'ValidadorIBC', 'saludPlanillaN'),
  (1020, 15, 'ValidadorIBC', 'riesgosPlanillaN'), (1020, 16, 'ValidadorIBC', 'cajasPlanillaN'),
  (1020, 17, 'ValidadorIBC', 'otrosParafiscalesPlanillaN'), (1020, 18, 'ValidadorTarifa', 'pensionPlanillaN'),
  (1020, 19, 'ValidadorTarifa', 'saludPlanillaN'), (1020, 20, 'ValidadorTarifa', 'riesgosPlanillaN'),
  (1020, 21, 'ValidadorTarifa', 'cajasPlanillaN'), (1020, 22, 'ValidadorTarifa', 'senaPlanillaN'),
  (1020, 23, 'ValidadorTarifa', 'icbfPlanillaN'), (1020, 24, 'ValidadorTarifa', 'esapPlanillaN'),
  (1020, 25, 'ValidadorTarifa', 'minPlanillaN'), (1020, 26, 'ValidadorCotizacion', 'pensionPlanillaN'),
  (1020, 27, 'ValidadorCotizacion', 'saludPlanillaN'), (1020, 28, 'ValidadorCotizacion', 'riesgosPlanillaN'),
  (1020, 29, 'ValidadorCotizacion', 'cajasPlanillaN'), (1020, 30, 'ValidadorCotizacion', 'senaPlanillaN'),
  (1020, 31, 'ValidadorCotizacion', 'icbfPlanillaN'), (1020, 32, 'ValidadorCotizacion', 'esapPlanillaN'),
  (1020, 33, 'ValidadorCotizacion', 'minPlanillaN'),
  -- 1030: Planilla U
  (1030, 1, 'ValidadorEntidad', 'pensionPlanillaU'), (1030, 2, 'ValidadorEntidad', 'saludPlanillaU'),
  (1030, 3, 'ValidadorEntidad', 'cajasPlanillaU'), (1030, 4, 'ValidadorEntidad', 'aportePlanillaU'),
  (1030, 5, 'ValidadorDias', 'pensionPlanillaU'), (1030, 6, 'ValidadorDias', 'saludPlanillaU'),
  (1030, 7, 'ValidadorDias', 'riesgosPlanillaU'), (1030, 8, 'ValidadorDias', 'cajasPlanillaU'),
  (1030, 9, 'ValidadorIBC', 'pensionPlanillaU'), (1030, 10, 'ValidadorIBC', 'saludPlanillaU'),
  (1030, 11, 'ValidadorIBC', 'riesgosPlanillaU'), (1030, 12, 'ValidadorIBC', 'cajasPlanillaU'),
  (1030, 13, 'ValidadorTarifa', 'pensionPlanillaU'), (1030, 14, 'ValidadorTarifa', 'saludPlanillaU'),
  (1030, 15, 'ValidadorTarifa', 'riesgosPlanillaU'), (1030, 16, 'ValidadorTarifa', 'cajasPlanillaU'),
  (1030, 17, 'ValidadorTarifa', 'senaPlanillaU'), (1030, 18, 'ValidadorTarifa', 'icbfPlanillaU'),
  (1030, 19, 'ValidadorTarifa', 'esapPlanillaU'), (1030, 20, 'ValidadorTarifa', 'minPlanillaU'),
  (1030, 21, 'ValidadorCotizacion', 'pensionPlanillaU'), (1030, 22, 'ValidadorCotizacion', 'saludPlanillaU'),
  (1030, 23, 'ValidadorCotizacion', 'riesgosPlanillaU'), (1030, 24, 'ValidadorCotizacion', 'cajasPlanillaU'),
  (1030, 25, 'ValidadorCotizacion', 'senaPlanillaU'), (1030, 26, 'ValidadorCotizacion', 'icbfPlanillaU'),
  (1030, 27, 'ValidadorCotizacion', 'esapPlanillaU'), (1030, 28, 'ValidadorCotizacion', 'minPlanillaU'),
  -- 1031: Planilla F
  (1031, 1, 'ValidadorDetalle', 'validarEmpleadosPlanillaF'),
  (1031, 2, 'ValidadorEntidad', 'validarPensionPlanillaF'), (1031, 3, 'ValidadorEntidad', 'validarSaludPlanillaF'),
  (1031, 4, 'ValidadorDias', 'validarPensionPlanillaF'), (1031, 5, 'ValidadorDias', 'validarSaludPlanillaF'),
  (1031, 6, 'ValidadorIBC', 'validarPensionPlanillaF'), (1031, 7, 'ValidadorIBC', 'validarSaludPlanillaF'),
  (1031, 8, 'ValidadorTarifa', 'validarPensionPlanillaF'), (1031, 9, 'ValidadorTarifa', 'validarSaludPlanillaF'),
  (1031, 10, 'ValidadorCotizacion', 'validarPensionPlanillaF'),
  (1031, 11, 'ValidadorCotizacion', 'validarSaludPlanillaF'),
  -- 1032: Planilla J
  (1032, 1, 'ValidadorNovedades', 'validarNovedadesPlanillaJ'),
  -- 1040: Pensión obligatoria: fondo de solidaridad
  (1040, 1, 'ValidadorCotizacion', 'validarFondoSolidaridad'),
  (1040, 2, 'ValidadorCotizacion', 'validarFondoSubsistencia'),
  -- 1041: Pensión opcional
  (1041, 1, 'ValidadorEntidad', 'pensionOpcional'), (1041, 2, 'ValidadorDias', 'pensionOpcional'),
  (1041, 3, 'ValidadorIBC', 'pensionNoObligatoria'), (1041, 4, 'ValidadorTarifa', 'pensionNoObligatoria'),
  (1041, 5, 'ValidadorCotizacion', 'pensionNoObligatoria'),
  (1041, 6, 'ValidadorCotizacion', 'validarFondoSolidaridadX'),
  (1041, 7, 'ValidadorCotizacion', 'validarFondoSubsistemaX'),
  -- 1042: Sin pensión
  (1042, 1, 'ValidadorEntidad', 'pensionNo'), (1042, 2, 'ValidadorDias', 'pensionCero'),
  (1042, 3, 'ValidadorIBC', 'pensionCero'), (1042, 4, 'ValidadorTarifa', 'pensionCero'),
  (1042, 5, 'ValidadorCotizacion', 'pensionEnCero'), (1042, 6, 'ValidadorCotizacion', 'aporteVoluntarioCero'),
  (1042, 7, 'ValidadorCotizacion', 'cotizacionVoluntarioCero'),
  (1042, 8, 'ValidadorCotizacion', 'validarFondoSolidaridadCero'),
  (1042, 9, 'ValidadorCotizacion', 'validarFondoSubsistenciaCero'),
  -- 1043: Salud obligatoria
  (1043, 1, 'ValidadorEntidad', 'saludObligatorio'),
  -- 1044: Salud opcional
  (1044, 1, 'ValidadorEntidad', 'saludOpcional'), (1044, 2, 'ValidadorDias', 'saludEnCeroOpcional'),
  (1044, 3, 'ValidadorIBC', 'saludNoObligatoria'), (1044, 4, 'ValidadorTarifa', 'saludNoObligatoria'),
  (1044, 5, 'ValidadorCotizacion', 'saludEnCeroOpcional'),
  -- 1045: Sin salud
  (1045, 1, 'ValidadorEntidad', 'saludNo'), (1045, 2, 'ValidadorDias', 'saludEnCero'),
  (1045, 3, 'ValidadorIBC', 'saludEnCero'), (1045, 4, 'ValidadorTarifa', 'saludNo'),
  (1045, 5, 'ValidadorCotizacion', 'saludEnCero'),
  -- 1046: Riesgos con la ARL del encabezado
  (1046, 1, 'ValidadorEntidad', 'validarDetalleVsEncabezadoArl'),
  -- 1047: Riesgos con la ARL del independiente en el detalle
  (1047, 1, 'ValidadorEntidad', 'riesgosIndependiente'),
  -- 1048: Riesgos opcionales
  (1048, 1, 'ValidadorEntidad', 'riesgosOpcional'), (1048, 2, 'ValidadorDias', 'riesgoOpcional'),
  (1048, 3, 'ValidadorIBC', 'riesgosNoObligatoria'), (1048, 4, 'ValidadorTarifa', 'riesgosNoObligatoria'),
  (1048, 5, 'ValidadorCotizacion', 'riesgoOpcional'),
  -- 1049: Sin riesgos
  (1049, 1, 'ValidadorEntidad', 'riesgosNo'), (1049, 2, 'ValidadorEntidad', 'riesgosNoIndependiente'),
  (1049, 3, 'ValidadorEncabezado', 'centroTrabajoNo'), (1049, 4, 'ValidadorDias', 'riesgoEnCero'),
  (1049, 5, 'ValidadorIBC', 'riesgoEnCero'), (1049, 6, 'ValidadorTarifa', 'riesgosEnCero'),
  (1049, 7, 'ValidadorCotizacion', 'riesgosEnCero'),
  -- 1051: Cajas opcionales
  (1051, 1, 'ValidadorEntidad', 'cajasOpcional'), (1051, 2, 'ValidadorDias', 'cajasEnCeroOpcional'),
  (1051, 3, 'ValidadorIBC', 'cajasNoObligatoria'), (1051, 4, 'ValidadorTarifa', 'cajaNoObligatoria'),
  (1051, 5, 'ValidadorCotizacion', 'cajasEnCeroOpcional'),
  -- 1052: Sin cajas
  (1052, 1, 'ValidadorEntidad', 'cajasNo'), (1052, 2, 'ValidadorDias', 'cajaEnCero'),
  (1052, 3, 'ValidadorIBC', 'cajaEnCero'), (1052, 4, 'ValidadorTarifa', 'cajaEnCero'),
  (1052, 5, 'ValidadorCotizacion', 'cajasEnCero'),
  -- 1053: SENA e ICBF opcionales
  (1053, 1, 'ValidadorTarifa', 'senaOpcional'), (1053, 2, 'ValidadorTarifa', 'icbfOpcional'),
  (1053, 3, 'ValidadorCotizacion', 'senaOpcional'), (1053, 4, 'ValidadorCotizacion', 'icbfOpcional'),
  -- 1054: Sin SENA ni ICBF
  (1054, 1, 'ValidadorTarifa', 'senaCero'), (1054, 2, 'ValidadorTarifa', 'icbfCero'),
  (1054, 3, 'ValidadorCotizacion', 'senaEnCero'), (1054, 4, 'ValidadorCotizacion', 'icbfEnCero'),
  -- 1055: Sin ESAP ni Ministerio de Educación
  (1055, 1, 'ValidadorTarifa', 'esapCero'), (1055, 2, 'ValidadorTarifa', 'minCero'),
  (1055, 3, 'ValidadorCotizacion', 'esapEnCero'), (1055, 4, 'ValidadorCotizacion', 'minEnCero'),
  -- 1056: Sin otros parafiscales
  (1056, 1, 'ValidadorIBC', 'validarIbcOtrosParafiscalesCero'),
  -- 1060: Concejales (34, 35 y 36)
  (1060, 1, 'ValidadorDetalle', 'validarTipoDocCot34_35_36'), (1060, 2, 'ValidadorIBC', 'salarioCot34_35_36'),
  (1060, 3, 'ValidadorTarifa', 'pensionCot36'),
  -- 1061: Concejal amparado por póliza de salud (34)
  (1061, 1, 'ValidadorEntidad', 'saludCot34'), (1061, 2, 'ValidadorDias', 'saludCot34'),
  (1061, 3, 'ValidadorIBC', 'saludCot34'), (1061, 4, 'ValidadorIBC', 'riesgoCot34'),
  (1061, 5, 'ValidadorTarifa', 'saludCot34'),
  -- 1062: Concejales no amparados por póliza de salud (35 y 36)
  (1062, 1, 'ValidadorIBC', 'saludCot35'),
  -- 1063: Trabajador de tiempo parcial (51)
  (1063, 1, 'ValidadorDetalle', 'validarCotizante51'), (1063, 2, 'ValidadorDias', 'cajasCot51'),
  (1063, 3, 'ValidadorTarifa', 'pensionSlnCot51'), (1063, 4, 'ValidadorTarifa', 'cajasSln'),
  (1063, 5, 'ValidadorCotizacion', 'totalCotizacionpension51'),
  -- 1064: Afiliado partícipe (53 y 55)
  (1064, 1, 'ValidadorDias', 'validarPensionOpcional53'), (1064, 2, 'ValidadorDias', 'cajasCot55'),
  (1064, 3, 'ValidadorIBC', 'cajasCot55'), (1064, 4, 'ValidadorIBC', 'riesgosCot55'),
  -- 1065: Beneficiario del fondo de solidaridad (33)
  (1065, 1, 'ValidadorEntidad', 'pensionCot33'), (1065, 2, 'ValidadorNovedades', 'validarNovedadCotizante33'),
  -- 1066: Madres sustitutas (4)
  (1066, 1, 'ValidadorIBC', 'pensionMadreSustituta'), (1066, 2, 'ValidadorIBC', 'saludMadreSustituta'),
  (1066, 3, 'ValidadorIBC', 'cajasMadreSustituta'),
  -- 1067: Aprendices en etapa lectiva (12): salario mínimo
  (1067, 1, 'ValidadorIBC', 'salario'), (1067, 2, 'ValidadorIBC', 'riesgosSalarioMinimo')
) AS g(grupo, orden, clase, metodo)
JOIN validacion v ON v.clase = 'net.dordelix.validaciones.validador.' || g.clase AND v.metodo = g.metodo;

-- Características: una por grupo (id_caracteristica_comun = id del grupo).
INSERT INTO caracteristicas_cotizante_x_grupo (id_caracteristica_comun, id_grupo_validacion)
SELECT DISTINCT id_grupo_validacion, id_grupo_validacion FROM grupo_validaciones_x_validacion
WHERE id_grupo_validacion BETWEEN 1001 AND 1999;

-- Llaves: los pares tipo de cotizante / tipo de planilla de las reglas de coherencia (02_reglas_ic.sql)
-- salvo la planilla M; la parte de planilla de la llave es la letra en X, U, F, N y J y vacía en las
-- demás. Cada archivo de administradora repite la llave de su planilla con el código del archivo
-- detrás, para los tipos que las listas de ValidadorCotizanteSubsistema mandan a ese subsistema.
-- Los grupos de cada llave salen de las mismas listas (ver el comienzo de este archivo), copiadas de
-- ValidadorCotizanteSubsistema: getCotizantesPENSION, getCotizantesPensionOpcional, getCotizantesSALUD,
-- getCotizantesSaludOpcional, getCotizantesRIESGOS, getCotizantesRiesgosOpcional,
-- getCotizantesIndependientes más el 58 (cotizanteIndAporteArl), getCotizantesCCF,
-- getCotizantesCCFOpcional, getCotizantesSENA (igual a getCotizantesICBF), getCotizantesSenaIcbfOpcional
-- y getCotizantesESAPMIN.
INSERT INTO caracteristicas_cotizante (id, tipo_cotizante, subtipo_cotizante, id_caracteristica_comun, tipo_planilla)
WITH l AS (
  SELECT ARRAY[1, 2, 3, 16, 18, 20, 22, 30, 31, 33, 34, 35, 36, 43, 44, 47, 51, 52, 53, 54, 55, 57, 58, 59, 61] AS pension,
         ARRAY[4, 32, 60, 62] AS pension_opcional,
         ARRAY[1, 2, 3, 4, 12, 16, 18, 19, 20, 21, 22, 30, 31, 33, 35, 36, 40, 42, 43, 44, 45, 47, 52, 53, 55, 56, 57, 58,
               59, 60] AS salud,
         ARRAY[32] AS salud_opcional,
         ARRAY[1, 2, 18, 19, 20, 21, 22, 23, 30, 31, 35, 36, 44, 45, 47, 51, 53, 55, 57, 58, 59, 60] AS riesgos,
         ARRAY[16, 32, 33, 34] AS riesgos_opcional,
         ARRAY[3, 16, 33, 52, 53, 57, 58, 59, 60, 61] AS arl_independiente,
         ARRAY[1, 2, 18, 22, 30, 31, 47, 51, 55, 62] AS ccf,
         ARRAY[3, 4, 16, 20, 32, 34, 35, 36, 53, 57, 59, 60] AS ccf_opcional,
         ARRAY[1, 18, 20, 22, 30, 31, 32, 47, 55, 62] AS sena,
         ARRAY[20, 32] AS sena_opcional,
         ARRAY[1, 18, 20, 30, 62] AS esap_min
), pares AS (
  SELECT DISTINCT a.vc_valor::int AS tipo, b.vc_valor AS planilla
  FROM ic2_reg_regla_validacion r
  JOIN ic2_valor_campo a ON a.id = r.valor1_id AND a.campo_id = 38
  JOIN ic2_valor_campo b ON b.id = r.valor2_id AND b.campo_id = 75
  WHERE b.vc_valor <> 'M'
), llaves AS (
  SELECT DISTINCT tipo, CASE WHEN planilla IN ('X', 'U', 'F', 'N', 'J') THEN planilla ELSE '' END AS parte FROM pares
), grupos AS (
  SELECT k.tipo, k.parte, g.grupo
  FROM llaves k CROSS JOIN l
  CROSS JOIN LATERAL unnest(ARRAY[1010, 1016, 1017] || CASE
    WHEN k.parte IN ('U', 'X') THEN ARRAY[1030]
    WHEN k.parte = 'F' THEN ARRAY[1031]
    ELSE CASE WHEN k.parte = 'N' THEN ARRAY[1018, 1020] ELSE ARRAY[1011, 1012, 1013, 1014, 1015, 1018] END
      || CASE WHEN k.tipo = ANY (pension) THEN 1040 WHEN k.tipo = ANY (pension_opcional) THEN 1041 ELSE 1042 END
      || CASE WHEN k.tipo = ANY (salud) THEN 1043 WHEN k.tipo = ANY (salud_opcional) THEN 1044 ELSE 1045 END
      || CASE WHEN k.tipo = ANY (riesgos) AND k.tipo = ANY (arl_independiente) THEN 1047 WHEN k.tipo = ANY (riesgos) THEN 1046
              WHEN k.tipo = ANY (riesgos_opcional || arl_independiente) THEN 1048 ELSE 1049 END
      || CASE WHEN k.tipo = ANY (ccf) THEN ARRAY[]::int[] WHEN k.tipo = ANY (ccf_opcional) THEN ARRAY[1051] ELSE ARRAY[1052] END
      || CASE WHEN k.tipo = ANY (sena_opcional) THEN ARRAY[1053] WHEN k.tipo = ANY (sena) THEN ARRAY[]::int[] ELSE ARRAY[1054] END
      || CASE WHEN k.tipo = ANY (esap_min) THEN ARRAY[]::int[] ELSE ARRAY[1055] END
      || CASE WHEN k.tipo = ANY (sena || esap_min) THEN ARRAY[]::int[] ELSE ARRAY[1056] END
      || CASE k.tipo WHEN 34 THEN ARRAY[1060, 1061] WHEN 35 THEN ARRAY[1060, 1062] WHEN 36 THEN ARRAY[1060, 1062]
              WHEN 51 THEN ARRAY[1063] WHEN 53 THEN ARRAY[1064] WHEN 55 THEN ARRAY[1064] WHEN 33 THEN ARRAY[1065]
              WHEN 4 THEN ARRAY[1066] WHEN 12 THEN ARRAY[1067] ELSE ARRAY[]::int[] END
      || CASE WHEN k.parte = 'J' THEN ARRAY[1032] ELSE ARRAY[]::int[] END
  END) WITH ORDINALITY AS g(grupo, orden)
), archivos AS (
  SELECT k.tipo, k.parte, a.codigo
  FROM llaves k CROSS JOIN l
  CROSS JOIN LATERAL (VALUES ('AFP', pension || pension_opcional), ('EPS', salud || salud_opcional),
    ('ARL', riesgos || riesgos_opcional || arl_independiente), ('CCF', ccf || ccf_opcional), ('SENA', sena),
    ('ICBF', sena), ('ESAP', esap_min), ('MEN', esap_min)) AS a(codigo, tipos)
  WHERE k.tipo = ANY (a.tipos)
), filas AS (
  SELECT 1 AS tipo, 1001 AS grupo, '' AS tipo_planilla, 0 AS orden
  UNION ALL
  SELECT 1, 1002, codigo, 0 FROM (VALUES ('AFP'), ('EPS'), ('ARL'), ('CCF'), ('SENA'), ('ICBF'), ('ESAP'), ('MEN')) AS c(codigo)
  UNION ALL
  SELECT tipo, grupo, parte, 1 FROM grupos
  UNION ALL
  SELECT a.tipo, g.grupo, a.parte || a.codigo, 2 FROM archivos a JOIN grupos g ON g.tipo = a.tipo AND g.parte = a.parte
)
SELECT 1000 + row_number() OVER (ORDER BY orden, tipo_planilla, tipo, grupo), lpad(tipo::text, 2, '0'), NULL, grupo, tipo_planilla
FROM filas;
